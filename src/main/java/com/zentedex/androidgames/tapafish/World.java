/*
 * Simulates one level of a fish-tank game and advances all of its creatures, items and effects by
 * one frame per call to update. Callers set touchPt and isTouch: 1 means a tap in the tank and 2
 * means a tap on the top bar. Each frame, touchMeOn turns a tank tap into the shared code
 * touchPos, which updateCoin, updateFood and updateLaser then act on. Money, counters, level
 * number and upgrade levels live in the static Config and Upgrades classes, and the constructor
 * resets them. Events are reported through WorldListener, and tutorial hints are queued in
 * gameAlerts, where only the head alert runs.
 */
package com.zentedex.androidgames.tapafish;

import android.util.FloatMath;

import com.zentedex.androidgames.framework.util.OverlapTester;
import com.zentedex.androidgames.framework.util.Rectangle;
import com.zentedex.androidgames.framework.util.Vector2;
import com.zentedex.androidgames.tapafish.pets.PetsConfig;
import com.zentedex.androidgames.tapafish.pets.StarsStarFish;

import java.util.ArrayList;
import java.util.Random;

/**
 * Entity lists are public fields that are changed in place during update. An item is removed in
 * the same pass that sees its destroyMe flag set.
 */
public class World {

	/**
	 * Each callback is fired from update when the matching event happens. For example, eatFish
	 * fires when a carnivore bites a small glumpy and when an alien touches a live fish, and
	 * levelComplete fires from checkLevelEnd when state becomes WORLD_STATE_NEXT_LEVEL.
	 */
	public interface WorldListener {

		public void eatFish();

		public void levelComplete();

		public void alienEnters();

		public void laserHit();

		public void fishEatingFood();

		public void coinCollected();

		public void missionComplete();

		public void enemyApproaching();

		public void fishSpawn();

		public void zombieConversion();

		public void upgradation();

		public void fishGrowing();

	}

	/**
	 * Static, so it lives beyond any single World, and the constructor resets it. It is set when a
	 * wave spawns and cleared once the aliens list is empty. It decides how touchMeOn routes taps
	 * and whether the laser and alien collision checks run.
	 */
	public static boolean isAlienInTheTank;
	public ArrayList<Glumpy> glumpies;
	public ArrayList<Food> food;
	public ArrayList<Coin> coins;
	public ArrayList<Alien> aliens;
	public ArrayList<GoodZombie> goodZombies;
	public ArrayList<CarnivoreFish> carnFishes;
	public ArrayList<Bubble> bubbles;
	public ArrayList<StarsStarFish> stars;
	public ArrayList<Alerts> gameAlerts;
	// indices of small glumpies, terminated by -1
	public int[] smallGlumpiesIndex;
	public final WorldListener listener;
	ControlPanel cP;
	/**
	 * Frame countdown for ambient bubbles, decremented once per update and reloaded from
	 * Config.bubbles.BUBBLE_TIME.
	 */
	private int bubbleWaitTime;
	public Laser laser;
	/**
	 * Holds this frame's result from touchMeOn. updateLaser sets it back to -3 after firing, so
	 * later steps in the same frame see no pending tap.
	 */
	public int touchPos;
	/**
	 * 1 is handled by touchMeOn and 2 by updateControlPanel. Both set it back to 0 once the tap is
	 * handled.
	 */
	public int isTouch;
	public float stateTime;
	/**
	 * Entry i becomes true once mission i of levelDetail is complete. checkLevelEnd and
	 * checkGameOver both count these entries.
	 */
	public boolean[] missionIndex;
	/**
	 * The stages gate the top-bar buttons: any nonzero stage enables the guppy button, a stage
	 * above 1 enables the three buttons for food and carnivores, and a stage above 3 enables the
	 * laser button.
	 */
	public static int isFishShopOpen; // 0 storeclosed 1 shop1 open 2 shop2 open
										// 3 shop3open 4 shop 4 open
	public boolean isFirstTimeCoin, isFirstTimeAlien, isFirstTimeGoblinBall,
			isFirstTimeUpgradeFoodQuality, isFirstTimeUpgradeFoodQuantity,
			isFirstTimeBuyCarn, isFirstTimeLaserUpgrade,
			isFirstTimeLaserUpgraded, isFirstTimeCarn, isFirstTimeFishBuying,
			isFirstTimeWasteTap, isShowingToolTip, addOnced;
	/**
	 * Alternates the side that bad zombies enter from within a wave.
	 */
	private boolean isAlienLeft;
	/**
	 * Counts food taps that did not drop food. updateFood uses it to show a level-1 hint on the
	 * second such tap.
	 */
	public int wasteTap, alienType = Config.alien.ALIEN_TYPE_NORMAL;
	public boolean[] isMissionComplete;
	/**
	 * Frame countdown to the next alien wave. It is reloaded from Config.alien.alienWaitTime after
	 * each wave.
	 */
	private int alienWaitTime;
	public Pets pets;
	public Vector2 touchPt;
	public int alienCombo, state;
	public Button[] topBar;
	/**
	 * Built when the field is initialised, before the constructor body runs, so
	 * Config.gameAttribute.gameLevel must already hold the level to play.
	 */
	public GameLevel levelDetail = new GameLevel(Config.gameAttribute.gameLevel);

	/**
	 * Order matters here. Upgrades are reset before the Laser is built from Upgrades.laserType,
	 * and generateLevel runs last because it fills the lists and topBar created above.
	 */
	public World(WorldListener listener) {
		Upgrades.resetUpgrades();
		initializeCount();
		glumpies = new ArrayList<Glumpy>();
		food = new ArrayList<Food>();
		coins = new ArrayList<Coin>();
		aliens = new ArrayList<Alien>();
		goodZombies = new ArrayList<GoodZombie>();
		carnFishes = new ArrayList<CarnivoreFish>();
		bubbles = new ArrayList<Bubble>();
		stars = new ArrayList<StarsStarFish>();
		gameAlerts = new ArrayList<Alerts>();
		// Starting capacity only. updateSmallGlumpies replaces the array when the tank holds more
		// glumpies.
		this.smallGlumpiesIndex = new int[Config.gameAttribute.MAX_SMALL_GLUMPY_IN_TANK];
		this.listener = listener;
		this.cP = new ControlPanel();
		this.bubbleWaitTime = Config.bubbles.BUBBLE_TIME;
		this.laser = new Laser(Upgrades.laserType);
		// -3 means no tap is pending.
		this.touchPos = -3;
		this.isTouch = 0;
		this.stateTime = 0;
		this.missionIndex = new boolean[GameLevel.NO_OF_MAX_MISSIONS];
		// Stage 1 enables only the guppy button. Buying a carnivore can later raise the stage to
		// 4.
		isFishShopOpen = 1;
		this.isFirstTimeCoin = false;
		this.isFirstTimeAlien = false;
		this.isFirstTimeGoblinBall = false;
		this.isFirstTimeUpgradeFoodQuality = false;
		this.isFirstTimeUpgradeFoodQuantity = false;
		this.isFirstTimeBuyCarn = false;
		this.isFirstTimeLaserUpgrade = false;
		this.isFirstTimeLaserUpgraded = false;
		this.isFirstTimeCarn = false;
		this.isFirstTimeFishBuying = false;
		this.isFirstTimeWasteTap = false;
		this.isShowingToolTip = false;
		// Reset explicitly because the static value may still be set from an earlier World.
		isAlienInTheTank = false;
		this.addOnced = false;
		this.isAlienLeft = false;
		this.wasteTap = 0;
		// This copies the Config value before generateLevel below rewrites it, so the first
		// countdown uses whatever Config held at construction. Later waves reload the value
		// generateLevel set.
		this.alienWaitTime = Config.alien.alienWaitTime;
		this.touchPt = new Vector2();
		this.state = Config.gameAttribute.WORLD_STATE_RUNNING;
		this.topBar = new Button[ControlPanel.NO_OF_ITEMS];
		generateLevel();
	}

	/**
	 * Starts money at INITIAL_MONEY and zeroes every fish, food, coin and alien counter.
	 * checkGameOver and the tutorial conditions compare these counters, so stale values from an
	 * earlier level would affect them.
	 */
	private void initializeCount() {
		Config.gameAttribute.amount = Config.gameAttribute.INITIAL_MONEY;
		Config.gameAttribute.noOfGlumpyFish = 0;
		Config.gameAttribute.noOfLargeGlumpyFish = 0;
		Config.gameAttribute.noOfDeadGlumpyFish = 0;
		Config.gameAttribute.noOfCarnivoreFish = 0;
		Config.gameAttribute.noOfDeadCarnivoreFish = 0;
		Config.gameAttribute.noOfFood = 0;
		Config.gameAttribute.noOfFoodEaten = 0;
		Config.gameAttribute.noOfFishEatenByCarn = 0;
		Config.gameAttribute.noOfGoldCoinDropped = 0;
		Config.gameAttribute.noOfSilverCoinDropped = 0;
		Config.gameAttribute.noOfDiamondDropped = 0;
		Config.gameAttribute.noOfEmeraldDropped = 0;
		Config.gameAttribute.noOfRubyDropped = 0;
		Config.gameAttribute.noOfGoldCoinCollected = 0;
		Config.gameAttribute.noOfSilverCoinCollected = 0;
		Config.gameAttribute.noOfDiamondCollected = 0;
		Config.gameAttribute.noOfEmeraldCollected = 0;
		Config.gameAttribute.noOfRubyCollected = 0;
		Config.gameAttribute.noOfAlienKilled = 0;
		Config.gameAttribute.noOfFishKilledByAlien = 0;
	}

	/**
	 * Fills the new level: hungry starting glumpies, three pets at random spots, a level-1 feeding
	 * hint, one button per top-bar item, and the mask of enabled alien types.
	 */
	private void generateLevel() {
		float petX[], petY[];
		petX = new float[3];
		petY = new float[3];
		Random rand = new Random();
		short i;
		// Both branches set the wave interval to 2250 * 2 = 4500 update frames.
		if (Config.gameAttribute.gameLevel != 0) {
			Config.alien.alienWaitTime = 2250 * 2;
		} else {
			Config.alien.alienWaitTime = 2250 * 2;
		}
		for (i = 0; i < Config.gameAttribute.INITIAL_GLUMPY; i++) {
			// x falls in [0, WORLD_WIDTH). y = (r + 1) * UPPER / 2 falls in [UPPER/2, UPPER), so
			// for example r = 0.5 puts the fish at three quarters of the upper bound.
			glumpies.add(new Glumpy(rand.nextFloat() * Config.gameAttribute.WORLD_WIDTH, 
					            (rand.nextFloat() + 1) * Config.gameAttribute.WORLD_UPPER_BOUND/2, Config.glumpy.GLUMPY_STATE_HUNGRY));
		}
		petX[0] = rand.nextFloat() * Config.gameAttribute.WORLD_WIDTH;
		petX[1] = rand.nextFloat() * Config.gameAttribute.WORLD_WIDTH;
		petX[2] = rand.nextFloat() * Config.gameAttribute.WORLD_WIDTH;
		// Pet heights range from 3.9 to 3.9 + WORLD_UPPER_BOUND / 2.
		petY[0] = 3.9f + rand.nextFloat() * Config.gameAttribute.WORLD_UPPER_BOUND/2;
		petY[1] = 3.9f + rand.nextFloat() * Config.gameAttribute.WORLD_UPPER_BOUND/2;
		petY[2] = 3.9f + rand.nextFloat() * Config.gameAttribute.WORLD_UPPER_BOUND/2;
		// Level n uses row n - 1 of petsIndex, and level 0 uses a fixed trio. update loops over as
		// many pets as petsIndex[0] holds, so rows and the default trio must have matching
		// lengths.
		if (Config.gameAttribute.gameLevel != 0) {
			pets = new Pets(Config.gameAttribute.petsIndex[Config.gameAttribute.gameLevel - 1], petX, petY);
		} else {
			int[] defaultPets = { PetsConfig.OYSTER, PetsConfig.SKELETON_FISH, PetsConfig.PIRANHA };
			pets = new Pets(defaultPets, petX, petY);
		}
		if (Config.gameAttribute.gameLevel == 1) {
			gameAlerts
					.add(new Alerts(Config.alerts.ALERT_TYPE_DROPDOWN,
							"Tap on screen to feed fishes", false));
			// gameAlerts is empty at this point, so get(0) is the hint just added. It stays paused
			// until updateFood resumes it on the first food drop.
			gameAlerts.get(0).pauseAlert();
		}
		this.isMissionComplete = new boolean[GameLevel.NO_OF_MAX_MISSIONS];
		// One Button per control-panel item, placed at that item's position with the shared panel
		// width and height.
		for (i = 0; i < ControlPanel.NO_OF_ITEMS; i++) {
			this.topBar[i] = new Button(
					ControlPanel.item_positions.get(i).x,
					ControlPanel.item_positions.get(i).y, ControlPanel.WIDTH,
					ControlPanel.HEIGHT);
		}
		// bit mask of the alien types enabled for this level
		alienCombo = 0;
		// Bit i is set when alien type slot i is enabled. For example, slots 0 and 2 give 1 + 4 =
		// 5, which typeOfAlien maps to a random pick between its two types.
		for (i = 0; i < levelDetail.isAlienEnable.length; i++) {
			if (levelDetail.isAlienEnable[i])
				alienCombo += Math.pow(2, i);
		}
	}

	/**
	 * touchMeOn runs first so that touchPos is fresh for the coin, food and laser steps later in
	 * the same frame. Mission and game-over checks see the state left by the previous frame, and
	 * stateTime simply sums deltaTime.
	 */
	public void update(float deltaTime) {
		int[] defaultPets = { PetsConfig.OYSTER, PetsConfig.SKELETON_FISH, PetsConfig.PIRANHA };
		// Each pet is updated by its id. On level 0 the default trio is used, indexed by i.
		for (short i = 0; i < Config.gameAttribute.petsIndex[0].length; i++) {
			if (Config.gameAttribute.gameLevel != 0)
				pets.updatePets(Config.gameAttribute.petsIndex[Config.gameAttribute.gameLevel - 1][i], this, deltaTime);
			else
				pets.updatePets(defaultPets[i], this, deltaTime);
		}
		// A top-bar tap (isTouch 2) yields -3 here and is left in isTouch for updateControlPanel.
		this.touchPos = touchMeOn();
		checkGameOver();
		checkLevelEnd(deltaTime);
		addAlerts();
		updateControlPanel();
		updateGameAlerts(deltaTime);
		updateBubbles(deltaTime);
		updateStars(deltaTime);
		updateFish(deltaTime);
		updateCarnFish(deltaTime);
		updateAliens(deltaTime);
		updateFood(deltaTime);
		updateCoin(deltaTime);
		updateGoodZombies(deltaTime);
		this.laser.update();
		// Laser.update runs every frame, but a shot is only resolved while aliens are present.
		// That is also the only time touchMeOn can return -2.
		if (isAlienInTheTank)
			updateLaser();
		this.stateTime += deltaTime;
	}

	/**
	 * Adds one-time tutorial tooltips, but only while playing the newest level reached. Each tip
	 * is guarded by an isFirstTime flag, which updateControlPanel clears again after a purchase so
	 * the prompt can reappear.
	 */
	public void addAlerts() {
		if (Config.gameAttribute.gameLevel == Config.gameAttribute.maxlevelPlayed) {
			if (Config.gameAttribute.gameLevel == 1) {
				// The level-1 buy prompt needs exactly two silver coins collected, exactly two
				// glumpies counted, and enough money for a new guppy.
				if (Config.gameAttribute.noOfSilverCoinCollected == 2
						&& Config.gameAttribute.amount >= Config.glumpy.GLUMPY_NEW_PRICE
						&& Config.gameAttribute.noOfGlumpyFish == 2
						&& !isFirstTimeFishBuying) {
					Alerts buyAlert = new Alerts(
							Config.alerts.ALERT_TYPE_STATIC,
							"Buy more guppies", true);
					// Tooltips sit 1.68 below their button, and the pointer sits 0.36 left of and
					// 0.5 below the button's position.
					buyAlert.setPosition(
							ControlPanel.item_positions.get(0).x,
							ControlPanel.item_positions.get(0).y
									- 1.68f);
					buyAlert.setSize(4.0875f,
							0.78120005f);
					buyAlert.setToolTip(
							ControlPanel.item_positions.get(0).x
									- 0.36f,
							ControlPanel.item_positions.get(0).y
									- 0.5f,
							Config.alerts.TOOLTIP_TYPE_VERTICAL);
					buyAlert.pauseAlert();
					gameAlerts.add(buyAlert);
					isFirstTimeFishBuying = true;
				}
			}
			if (Config.gameAttribute.gameLevel == 2) {
				// At shop stage 3 on level 2, prompts are offered in priority order: carnivore
				// first, then food quantity, then food quality. isShowingToolTip keeps it to one
				// prompt at a time until a purchase clears it.
				if (World.isFishShopOpen == 3) {
					if (Config.gameAttribute.amount >= Config.carnivore.CARN_NEW_PRICE
							&& Config.gameAttribute.noOfCarnivoreFish == 0) {

						if (!isFirstTimeBuyCarn && !isShowingToolTip) {
							Alerts buyAlert = new Alerts(
									Config.alerts.ALERT_TYPE_STATIC,
									"Buy carnivore", true);
							buyAlert.setPosition(
									ControlPanel.item_positions.get(3).x,
									ControlPanel.item_positions.get(3).y
											- 1.68f);
							buyAlert.setSize(4.0875f,
									0.78120005f);
							buyAlert.setToolTip(
									ControlPanel.item_positions.get(3).x
											- 0.36f,
									ControlPanel.item_positions.get(3).y
											- 0.5f,
									Config.alerts.TOOLTIP_TYPE_VERTICAL);
							buyAlert.pauseAlert();
							gameAlerts.add(buyAlert);
							isShowingToolTip = true;
							isFirstTimeBuyCarn = true;
						}
					} else {
						// This branch is only reached when the carnivore prompt does not apply,
						// because money is short or a carnivore is already owned.
						if (Config.gameAttribute.amount >= Config.upgrades.priceforQuantityUp
								&& Upgrades.foodQuantity == 1) {
							if (!isFirstTimeUpgradeFoodQuantity
									&& !isShowingToolTip) {
								Alerts buyAlert = new Alerts(
										Config.alerts.ALERT_TYPE_STATIC,
										"Upgrade food quantiy", true);
								buyAlert.setPosition(
										ControlPanel.item_positions.get(2).x,
										ControlPanel.item_positions
												.get(2).y
												- 1.68f);
								buyAlert.setSize(4.0875f,
										0.78120005f);
								buyAlert.setToolTip(
										ControlPanel.item_positions
												.get(2).x
												- 0.36f,
										ControlPanel.item_positions
												.get(2).y
												- 0.5f,
										Config.alerts.TOOLTIP_TYPE_VERTICAL);
								buyAlert.pauseAlert();
								gameAlerts.add(buyAlert);
								isShowingToolTip = true;
								isFirstTimeUpgradeFoodQuantity = true;
							}
						} else {
							if (Config.gameAttribute.amount >= Config.upgrades.priceforQualityUp
									&& Upgrades.foodLevel == 1) {
								if (!isFirstTimeUpgradeFoodQuality
										&& !isShowingToolTip) {
									Alerts buyAlert = new Alerts(
											Config.alerts.ALERT_TYPE_STATIC,
											"Upgrade food quality", true);
									buyAlert.setPosition(
											ControlPanel.item_positions
													.get(1).x,
											ControlPanel.item_positions
													.get(1).y
													- 1.68f);
									buyAlert.setSize(4.0875f,
											0.78120005f);
									buyAlert.setToolTip(
											ControlPanel.item_positions
													.get(1).x
													- 0.36f,
											ControlPanel.item_positions
													.get(1).y
													- 0.5f,
											Config.alerts.TOOLTIP_TYPE_VERTICAL);
									buyAlert.pauseAlert();
									gameAlerts.add(buyAlert);
									isShowingToolTip = true;
									isFirstTimeUpgradeFoodQuality = true;
								}
							}
						}
					}
				}
			}
			if (Config.gameAttribute.gameLevel == 4) {
				// The laser prompt needs shop stage 4, enough money, and the laser still at level
				// 1.
				if (World.isFishShopOpen == 4) {
					if (Config.gameAttribute.amount >= Config.upgrades.priceforLaser
							&& Upgrades.laserType == 1) {
						if (!isFirstTimeLaserUpgrade) {
							Alerts buyAlert = new Alerts(
									Config.alerts.ALERT_TYPE_STATIC,
									"Upgrade laser", true);
							buyAlert.setPosition(
									ControlPanel.item_positions.get(4).x,
									ControlPanel.item_positions.get(4).y
											- 1.68f);
							buyAlert.setSize(4.0875f,
									0.78120005f);
							buyAlert.setToolTip(
									ControlPanel.item_positions.get(4).x
											- 0.36f,
									ControlPanel.item_positions.get(4).y
											- 0.5f,
									Config.alerts.TOOLTIP_TYPE_VERTICAL);
							buyAlert.pauseAlert();
							gameAlerts.add(buyAlert);
							isFirstTimeLaserUpgrade = true;
						}
					}
				}
			}
		}
		// This and the level-4 ruby hint below are not limited to the newest level.
		if (Config.gameAttribute.gameLevel == 2) {
			// Fires when the tank holds exactly one carnivore, which in practice follows the first
			// purchase.
			if (carnFishes.size() == 1 && !isFirstTimeCarn) {
				gameAlerts.add(new Alerts(Config.alerts.ALERT_TYPE_DROPDOWN,
						"Feed carnivore fish with small guppies", false));
				isFirstTimeCarn = true;
			}
		}
		if (Config.gameAttribute.gameLevel == 4) {
			if (Upgrades.laserType == Config.upgrades.MAX_LASER
					&& !isFirstTimeLaserUpgraded) {
				gameAlerts
						.add(new Alerts(
								Config.alerts.ALERT_TYPE_DROPDOWN,
								"You will be get ruby on killing monster",
								false));
				isFirstTimeLaserUpgraded = true;
			}
		}
	}

	/**
	 * The small-glumpy index is rebuilt and carnivore bites are checked before any fish moves.
	 * After that, each glumpy emits its effects and takes one step chosen by its state, and the
	 * remaining (hungry) states steer toward food.
	 */
	private void updateFish(float deltaTime) {
		int minIndex, i, j;
		updateSmallGlumpies();
		checkSmallGlumpyCollisions();
		for (i = 0; i < glumpies.size(); i++) {
			if (glumpies.get(i).isAddStars) {
				addStars(deltaTime, glumpies.get(i).position);
				listener.fishGrowing();
			}
			if (glumpies.get(i).isAddBubbles) {
				addBubbles(deltaTime, glumpies.get(i).position);
			}
			// A dead fish keeps being updated until destroyMe is set. If convertMe is also set, a
			// zombie alien takes its place.
			if (glumpies.get(i).state == Config.glumpy.GLUMPY_STATE_DEAD) {
				if (glumpies.get(i).destroyMe) {
					if (glumpies.get(i).convertMe) {
						aliens.add(new Alien(glumpies.get(i).position.x,
								glumpies.get(i).position.y,
								Config.alien.ALIEN_TYPE_ZOMBIE));
					}
					glumpies.remove(i);
					// Removal shifts later indices, so the small-fish index must be rebuilt before
					// anything reads it again.
					updateSmallGlumpies();
				} else {
					glumpies.get(i).update(deltaTime);
				}
			} else if (glumpies.get(i).state == Config.glumpy.GLUMPY_STATE_NORMAL) {
				glumpies.get(i).update(deltaTime);
			} else if (glumpies.get(i).state == Config.glumpy.GLUMPY_STATE_BEFORE_BIRTH) {
				glumpies.get(i).updateBeforeBirth(deltaTime);
			} else {
				// Linear scan for the nearest food. minIndex stays 0 when the list is empty, and
				// the size check below then falls back to a plain update.
				minIndex = 0;
				for (j = 1; j < food.size(); j++) {
					if (glumpies.get(i).position.dist(food.get(minIndex).position) > glumpies
							.get(i).position.dist(food.get(j).position)) {
						minIndex = j;
					}
				}
				if (glumpies.get(i) != null) {
					if (food.size() > 0)
						glumpies.get(i).moveGlumpyToFood(
								food.get(minIndex).position, deltaTime);
					else
						glumpies.get(i).update(deltaTime);
				}
			}
		}
		// Alien contacts are tested after all glumpies have moved this frame.
		if (isAlienInTheTank)
			checkAlienFishCollisions();
	}

	/**
	 * Follows the same state-driven pattern as updateFish. Hungry carnivores chase the nearest
	 * live small glumpy, found through smallGlumpiesIndex.
	 */
	private void updateCarnFish(float deltaTime) {
		int minIndex = 0;
		for (int i = 0; i < carnFishes.size(); i++) {
			if (carnFishes.get(i).isAddBubbles) {
				addBubbles(deltaTime, carnFishes.get(i).position);
			}
			if (carnFishes.get(i).state == Config.carnivore.CARN_STATE_DEAD) {
				if (carnFishes.get(i).destroyMe) {
					if (carnFishes.get(i).convertMe) {
						aliens.add(new Alien(carnFishes.get(i).position.x,
								carnFishes.get(i).position.y,
								Config.alien.ALIEN_TYPE_ZOMBIE));
					}
					carnFishes.remove(i);
				} else {
					carnFishes.get(i).update(deltaTime);
				}
			} else if (carnFishes.get(i).state == Config.carnivore.CARN_STATE_NORMAL) {
				carnFishes.get(i).update(deltaTime);
			} else if (carnFishes.get(i).state == Config.carnivore.CARN_STATE_BEFORE_BIRTH) {
				carnFishes.get(i).updateBeforeBirth(deltaTime);
			} else {
				// -1 marks "no prey". A first entry of -1 means there are no live small glumpies
				// at all.
				minIndex = -1;
				if (smallGlumpiesIndex[0] != -1) {
					minIndex = smallGlumpiesIndex[0];
					for (short j = 1; smallGlumpiesIndex[j] != -1; j++) {
						if (glumpies.get(minIndex) != null
								&& carnFishes
										.get(i).position
										.dist(glumpies
												.get(minIndex).position) > carnFishes
										.get(i).position
										.dist(glumpies.get(smallGlumpiesIndex[j]).position)) {
							minIndex = smallGlumpiesIndex[j];
						}
					}
				}
				if (carnFishes.get(i) != null) {
					if (smallGlumpiesIndex[0] != -1) {
						if (glumpies.get(minIndex) != null) {
							carnFishes.get(i).moveCarnToFish(
									glumpies.get(minIndex).position, deltaTime);
						}
					} else
						carnFishes.get(i).update(deltaTime);
				}
			}
		}
		if (isAlienInTheTank)
			checkAlienCarnCollisions();
	}

	/**
	 * Glumpies drop coins of their own coinLevel and carnivores drop diamonds, each 0.5 below the
	 * fish. A coin tapped this frame is taken, then every coin is updated and removed once
	 * destroyed.
	 */
	private void updateCoin(float deltaTime) {
		int i;
		for (i = 0; i < glumpies.size(); i++) {
			if (glumpies.get(i).checkdropCoin(deltaTime)) {
				coins.add(new Coin(glumpies.get(i).position.x,
						glumpies.get(i).position.y - 0.5f,
						glumpies.get(i).coinLevel));
				if (!isFirstTimeCoin
						&& Config.gameAttribute.gameLevel == 1) {
					gameAlerts.add(new Alerts(Config.alerts.ALERT_TYPE_DROPDOWN,
							"Tap on the coin to collect it", false));
					gameAlerts.get(0).pauseAlert();
					isFirstTimeCoin = true;
				}
			}
		}
		for (i = 0; i < carnFishes.size(); i++) {
			if (carnFishes.get(i).checkdropCoin(deltaTime)) {
				coins.add(new Coin(carnFishes.get(i).position.x,
						carnFishes.get(i).position.y - 0.5f,
						Config.coin.COIN_TYPE_DIAMOND));
			}
		}
		// A non-negative touchPos is the index of the tapped coin, found by touchMeOn earlier this
		// frame.
		if (touchPos >= 0) {
			if (Config.gameAttribute.gameLevel == 1
					&& Config.gameAttribute.noOfSilverCoinCollected == 0
					&& gameAlerts.size() >= 1)
				gameAlerts.get(0).resumeAlert();
			coins.get(touchPos).coinTaken();
			listener.coinCollected();
		}
		for (i = 0; i < coins.size(); i++) {
			coins.get(i).update(deltaTime);
			if (coins.get(i).destroyMe) {
				coins.remove(i);
			}
		}

	}

	/**
	 * Runs the wave countdown, the warning flash, each alien's movement, and death and loot
	 * handling. The maximum alien count is refreshed from levelDetail on every call.
	 */
	private void updateAliens(float deltaTime) {
		Config.gameAttribute.maximumAliens = levelDetail.noOfAlien;
		Random rand = new Random();
		int type, minIndex;
		if (alienCombo != 0) {
			// The post-decrement compares before subtracting, so a countdown starting at N spawns
			// its wave on call N + 1. The countdown only advances while some alien type is
			// enabled.
			if (alienWaitTime-- == 0) {
				for (short i = 0; i < levelDetail.noOfAlien; i++) {
					// The cap counts every entry in aliens, including goblin balls and zombies
					// converted from fish.
					if (aliens.size() < Config.gameAttribute.maximumAliens) {
						type = typeOfAlien();
						if (type == Config.alien.ALIEN_TYPE_ZOMBIE) {
							// bad zombies enter alternately from the left and right side
							if (!isAlienLeft) {
								// Bad zombies use two fixed entry points. Other types appear
								// anywhere in the tank.
								aliens.add(new Alien(1.1025f, 7.0687504f, type));
								isAlienLeft = true;
							} else {
								aliens.add(new Alien(13.8875f, 7.0687504f, type));
								isAlienLeft = false;
							}
						} else {
							aliens.add(new Alien(rand.nextFloat()* Config.gameAttribute.WORLD_WIDTH,
											     rand.nextFloat()* Config.gameAttribute.WORLD_HEIGHT, type));
							isAlienLeft = false;
						}
						listener.alienEnters();
						isAlienInTheTank = true;
						// After the last alien of a wave, the next wave starts again from the
						// left.
						if (i == levelDetail.noOfAlien - 1) {
							isAlienLeft = false;
						}
						if (!isFirstTimeAlien
								&& Config.gameAttribute.gameLevel == 3) {
							gameAlerts.add(new Alerts(Config.alerts.ALERT_TYPE_DROPDOWN,
											          "Top on the monster to kill it", false));
							isFirstTimeAlien = true;
						}
					}
				}
				alienWaitTime = Config.alien.alienWaitTime;
			}
			// The counter drops by one each frame, so this matches on exactly one frame per
			// countdown and flashes the warning once.
			if (alienWaitTime == Config.gameAttribute.ALIEN_AFTER_ALERT_TIME) {
				gameAlerts.add(new Alerts(Config.alerts.ALERT_TYPE_FLASHY,
						                  "Enemy approaching!!", false));
				listener.enemyApproaching();
			}
		}
		if (isAlienInTheTank) {
			for (int i = 0; i < aliens.size(); i++) {
				// The new ball is appended to the list, so this same loop also visits it this
				// frame.
				if (aliens.get(i).amIRealeasingBalls()) {
					aliens.add(new Alien(aliens.get(i).position.x,
							aliens.get(i).position.y, Config.alien.ALIEN_TYPE_GOBLIN_BALLS));
					if (!isFirstTimeGoblinBall
							&& Config.gameAttribute.gameLevel == 6) {
						gameAlerts.add(new Alerts(Config.alerts.ALERT_TYPE_DROPDOWN,
								"Tap on goblin balls to get Emeralds", false));
						isFirstTimeGoblinBall = true;
					}
				}
				minIndex = 0;
				float minDist = 100, dist;
				// Candidate 0 is taken even if blasted, while later fish are skipped when blasted.
				// A minDist of 100 stands for "no glumpy", which makes the carnivore win the
				// comparison below.
				if (glumpies.size() > 0) {
					minDist = aliens.get(i).position.dist(glumpies.get(0).position);
					for (short j = 1; j < glumpies.size(); j++) {
						if (!glumpies.get(j).isBlasted) {
							dist = aliens.get(i).position.dist(glumpies.get(j).position);
							if (minDist > dist) {
								minIndex = j;
								minDist = dist;
							}
						}
					}
				}
				int minIndex_carn = 0;
				float minDist_carn = 100, dist_carn;
				if (carnFishes.size() > 0) {
					minDist_carn = aliens.get(i).position.dist(carnFishes.get(0).position);
					for (short j = 1; j < carnFishes.size(); j++) {

						if (!carnFishes.get(j).isBlasted) {
							dist_carn = aliens.get(i).position.dist(carnFishes.get(j).position);
							if (minDist_carn > dist_carn) {
								minIndex_carn = j;
								minDist_carn = dist_carn;
							}
						}
					}
				}

				if (aliens.get(i).alienType != Config.alien.ALIEN_TYPE_GOBLIN_BALLS) {
					if (!aliens.get(i).isStunned) {
						if (glumpies.size() > 0 || carnFishes.size() > 0) {
							// Ties go to the carnivore. Goblin balls ignore targets and only
							// drift.
							if (minDist < minDist_carn) {
								if (glumpies.get(minIndex) != null)
									aliens.get(i).moveAlienToFish(
												glumpies.get(minIndex).position, deltaTime);
							} else {
								if (carnFishes.get(minIndex_carn) != null)
									aliens.get(i).moveAlienToFish(
											carnFishes.get(minIndex_carn).position, deltaTime);
							}
						} else
							aliens.get(i).update(deltaTime);
					} else {
						aliens.get(i).stunned(deltaTime);
					}
				} else {
					aliens.get(i).moveAlienBalls(deltaTime);
				}
				// amIDead decides whether destroyMe is set this frame.
				aliens.get(i).amIDead();
				if (aliens.get(i).destroyMe) {
					// A converted alien becomes a good zombie. Otherwise monsters leave bubbles,
					// stars and a ruby (with the top laser) or a diamond, and goblin balls leave
					// an emerald unless blasted.
					if (aliens.get(i).convertMe) {
						goodZombies.add(new GoodZombie(aliens.get(i).position.x,
								aliens.get(i).position.y));
						listener.zombieConversion();
					} else {
						if (aliens.get(i).alienType != Config.alien.ALIEN_TYPE_GOBLIN_BALLS) {
							addBubbles(deltaTime, aliens.get(i).position);
							addStars(deltaTime, aliens.get(i).position);
						}
						if (aliens.get(i).alienType != Config.alien.ALIEN_TYPE_GOBLIN_BALLS) {
							if (Upgrades.laserType == Config.upgrades.MAX_LASER)
								coins.add(new Coin(aliens.get(i).position.x,
										aliens.get(i).position.y - 0.5f,
										Config.coin.COIN_TYPE_RUBY));
							else
								coins.add(new Coin(aliens.get(i).position.x,
										aliens.get(i).position.y - 0.5f,
										Config.coin.COIN_TYPE_DIAMOND));
						} else {
							if (!aliens.get(i).isblasted) {
								coins.add(new Coin(aliens.get(i).position.x,
										aliens.get(i).position.y - 0.5f,
										Config.coin.COIN_TYPE_EMERALD));
							}
						}

					}
					aliens.remove(i);
				}
				if (aliens.size() == 0)
					isAlienInTheTank = false;
			}
		}
	}

	/**
	 * Maps the enabled-type mask to one alien type. The random cases produce the raw numbers 1 to
	 * 3, which are compared against the type constants. Case 5 draws 1 or 2 and swaps the goblin
	 * value for zombie. Mask 0 is never passed, because updateAliens skips spawning when
	 * alienCombo is 0.
	 */
	private int typeOfAlien() {
		int type = 0;
		Random rand = new Random();
		switch (alienCombo) {
		case 1:
			type = Config.alien.ALIEN_TYPE_NORMAL;
			break;
		case 2:
			type = Config.alien.ALIEN_TYPE_GOBLIN;
			break;
		case 3:
			type = rand.nextInt(2) + 1;
			break;
		case 4:
			type = Config.alien.ALIEN_TYPE_ZOMBIE;
			break;
		case 5:
			type = rand.nextInt(2) + 1;
			if (type == Config.alien.ALIEN_TYPE_GOBLIN)
				type = Config.alien.ALIEN_TYPE_ZOMBIE;
			break;
		case 6:
			type = rand.nextInt(2) + 2;
			break;
		case 7:
			type = rand.nextInt(3) + 1;
			break;
		}
		return type;
	}

	/**
	 * Handles a tap on an alien (-2). Each alien whose left or right half contains the tap is hit,
	 * with the flag telling which half. The laser then records the shot, and touchPos is cleared
	 * so the tap is not handled again.
	 */
	private void updateLaser() {
		if (touchPos == -2) {
			for (int i = 0; i < aliens.size(); i++) {
				// The left half spans from the left edge to the centre. The right half spans from
				// the centre to the right edge with the same width.
				Rectangle leftbound = new Rectangle(aliens.get(i).position.x
						- aliens.get(i).bounds.width / 2,
						aliens.get(i).position.y
								- aliens.get(i).bounds.height / 2,
						aliens.get(i).bounds.width / 2,
						aliens.get(i).bounds.height);
				Rectangle rightbound = new Rectangle(aliens.get(i).position.x,
						aliens.get(i).position.y
								- aliens.get(i).bounds.height / 2,
						aliens.get(i).bounds.width / 2,
						aliens.get(i).bounds.height);
				if (OverlapTester.pointInRectangle(leftbound, touchPt)) {
					aliens.get(i).hitLaser(laser, false);
				} else if (OverlapTester.pointInRectangle(rightbound, touchPt)) {
					aliens.get(i).hitLaser(laser, true);
				}
			}
			if (isAlienInTheTank)
				laser.hitLaser();
			listener.laserHit();
			touchPos = -3;
		}
	}

	/**
	 * A tap on empty water (-1) drops food only if there are fewer food items than
	 * Upgrades.foodQuantity, the tap is not on or near a glumpy, and the food can be paid for. Any
	 * other such tap counts as wasted.
	 */
	private void updateFood(float deltaTime) {
		if (touchPos == -1) {
			boolean check = false;
			for (int j = 0; j < glumpies.size(); j++) {
				// Grows each glumpy's box by 0.5 on every side, so a fish 1 wide blocks a 2-wide
				// area.
				Rectangle biggerbound = new Rectangle(
						glumpies.get(j).position.x
								- glumpies.get(j).bounds.width / 2
								- 0.5f,
						glumpies.get(j).position.y
								- glumpies.get(j).bounds.height / 2
								- 0.5f,
						glumpies.get(j).bounds.width + 1.0f,
						glumpies.get(j).bounds.height + 1.0f);
				if (OverlapTester.pointInRectangle(biggerbound, touchPt)) {
					check = true;
				}
			}
			if ((food.size() < Upgrades.foodQuantity && !check &&
					Config.gameAttribute.amount >= Config.food.NEW_FOOD_PRICE)) {
                  if (Config.gameAttribute.gameLevel == 1
						      && Config.gameAttribute.noOfFood == 0 && gameAlerts.size() >= 1)
					      gameAlerts.get(0).resumeAlert();
				      food.add(new Food(touchPt.x, touchPt.y, Upgrades.foodLevel));
				      Config.gameAttribute.amount -= Config.food.NEW_FOOD_PRICE;
			} else {
				wasteTap++;
				// The hint appears on exactly the second wasted tap, on level 1, while it is the
				// newest level.
				if (Config.gameAttribute.gameLevel == 1
									&& wasteTap == 2
									&& !isFirstTimeWasteTap
									&& Config.gameAttribute.gameLevel == Config.gameAttribute.maxlevelPlayed) {
							gameAlerts.add(new Alerts(
							Config.alerts.ALERT_TYPE_DROPDOWN,
							"You can drop one food at a time.", false));
				             isFirstTimeWasteTap = true;
				      }
			}
		}
		// Collisions run before the update loop, so food eaten this frame is removed in the same
		// pass.
		checkFoodCollisions();
		for (short i = 0; i < food.size(); i++) {
			food.get(i).update(deltaTime);
			if (food.get(i).destroyMe) {
				food.remove(i);
			}
		}
	}

	/**
	 * The countdown is compared before it is decremented. When it reaches 3 or less, 0 to 11
	 * bubbles spawn just left of the fixed source point, 0.05 to about 0.38 away, and the
	 * countdown reloads.
	 */
	private void updateBubbles(float deltaTime) {
		if (bubbleWaitTime-- <= 3) {
			Random rand = new Random();
			int noOfBubbles = rand.nextInt(12);
			float x;
			for (short i = 0; i < noOfBubbles; i++) {
				x = rand.nextFloat() / 3 + 0.05f;
				bubbles.add(new Bubble(Config.bubbles.BUBBLE_POSTION_X - x,
									   Config.bubbles.BUBBLE_POSTION_Y,
									   rand.nextInt(Config.bubbles.BUBBLE_TYPE)));
			}
			bubbleWaitTime = Config.bubbles.BUBBLE_TIME;
		}
		for (int i = 0; i < bubbles.size(); i++) {
			bubbles.get(i).update(deltaTime);
			if (bubbles.get(i).destroyMe) {
				bubbles.remove(i);
			}
		}
	}

	/**
	 * Spawns five bubbles around a point, using one random offset x in [0.05, 0.383). For example,
	 * x = 0.2 gives offsets (-0.2, +0.7), (+0.2, +0.3), (0, +0.5), (-0.2, -0.3) and (+0.2, -0.3).
	 */
	public void addBubbles(float deltaTime, Vector2 position) {
		float x;
		Random rand = new Random();
		x = rand.nextFloat() / 3 + 0.05f;
		bubbles.add(new Bubble(position.x - x, position.y
				+ 0.5f + x, rand.nextInt(Config.bubbles.BUBBLE_TYPE)));
		bubbles.add(new Bubble(position.x + x, position.y
				+ 0.5f - x, rand.nextInt(Config.bubbles.BUBBLE_TYPE)));
		bubbles.add(new Bubble(position.x, position.y
				+ 0.5f, rand.nextInt(Config.bubbles.BUBBLE_TYPE)));
		bubbles.add(new Bubble(position.x - x, position.y
				- 0.5f + x, rand.nextInt(Config.bubbles.BUBBLE_TYPE)));
		bubbles.add(new Bubble(position.x + x, position.y
				- 0.5f + x, rand.nextInt(Config.bubbles.BUBBLE_TYPE)));
	}

	/**
	 * Destroyed stars are removed, and all others advance.
	 */
	private void updateStars(float deltaTime) {
		for (short i = 0; i < stars.size(); i++) {
			if (stars.get(i).destroyMe)
				stars.remove(i);
			else
				stars.get(i).update(deltaTime);
		}
	}

	/**
	 * Emits 21 fading stars from position, each aimed at a point on an ellipse with half-axes 15
	 * and 10. X = 1.5j - 15 runs from -15 to 15. For j = 0 the target is (x + 15, y), and for j =
	 * 10 it is (x, y - 10). The first five stars aim upward and the rest downward, each with speed
	 * VELOCITY times 1 to 3.
	 */
	public void addStars(float deltaTime, Vector2 position) {
		float X;
		float Y;
		Random rand = new Random();
		for (short j = 0; j <= 20; j++) {
			X = 2 * (j * 0.05f - 0.5f) * 15f;
			Y = FloatMath.sqrt(1 - (X / 15f) * (X / 15f)) * 10f;
			Vector2 pos = new Vector2();
			if (j < 5) {
				pos = new Vector2(position.x - X, position.y + Y);
			} else {
				pos = new Vector2(position.x - X, position.y - Y);
			}
			stars.add(new StarsStarFish(position.x, position.y, PetsConfig.starFish.TYPE_FADING_STAR));
			int velFactor = rand.nextInt(3);
			stars.get(stars.size() - 1)
					.setStarMovingVector(pos, PetsConfig.starFish.VELOCITY * (velFactor + 1));
		}
	}

	/**
	 * Each good zombie first checks for its own death. It then chases the nearest bad zombie, and
	 * on contact it kills that zombie and itself.
	 */
	private void updateGoodZombies(float deltaTime) {
		int minIndex;
		for (int i = 0; i < goodZombies.size(); i++) {
			goodZombies.get(i).amIDead();
			if (goodZombies.get(i).destroyMe) {
				goodZombies.remove(i);
			} else {
				GoodZombie niceMonster = goodZombies.get(i);
				// The good zombie heads for the closest bad zombie, and wanders when there is none.
				minIndex = -1;
				for (short j = 0; j < aliens.size(); j++) {
					if (aliens.get(j).alienType == Config.alien.ALIEN_TYPE_ZOMBIE) {
						if (minIndex == -1 || niceMonster.position
								.dist(aliens.get(minIndex).position) > niceMonster.position
								.dist(aliens.get(j).position)) {
							minIndex = j;
						}
					}
				}
				if (minIndex != -1) {
					niceMonster.movetoAlien(aliens.get(minIndex).position,
							deltaTime);
				} else
					niceMonster.update(deltaTime);
				// Both are only marked with killMe here. Their destroyMe flags remove them on
				// later frames.
				for (short k = 0; k < aliens.size(); k++) {
					if (OverlapTester.overlapRectangles(aliens.get(k).bounds,
							niceMonster.bounds)) {
						if (aliens.get(k).alienType == Config.alien.ALIEN_TYPE_ZOMBIE) {
							aliens.get(k).killMe();
							goodZombies.get(i).killMe();
						}
					}
				}

			}
		}
	}

	/**
	 * Alerts form a queue where only the head updates, so a paused head blocks every alert behind
	 * it.
	 */
	private void updateGameAlerts(float deltaTime) {
		if (gameAlerts.size() > 0) {
			gameAlerts.get(0).update(deltaTime);
			if (gameAlerts.get(0).destroyMe) {
				gameAlerts.remove(0);
			}
		}
	}

	// returns the index of the touched coin, -2 for an alien, -1 for an
	// empty spot and -3 when there is no tap to handle
	private int touchMeOn() {
		// With no alien present, only coins are tested. Otherwise a hit on an alien's bounds wins
		// over any coin. A consumed tap resets isTouch, and a top-bar tap falls through to -3.
		int pos = -1;
		if (this.isTouch == 1) {
			if (!isAlienInTheTank) {
				for (int i = 0; i < coins.size(); i++) {
					// The coin's hit box is widened by 0.3 on each side, so a coin 0.5 wide is
					// tappable over 1.1.
					Rectangle biggerbound = new Rectangle(
							coins.get(i).position.x
									- coins.get(i).bounds.width / 2
									- 0.3f,
							coins.get(i).position.y
									- coins.get(i).bounds.height / 2
									- 0.3f,
							coins.get(i).bounds.width
									+ 0.6f,
							coins.get(i).bounds.height
									+ 0.6f);
					if (OverlapTester.pointInRectangle(biggerbound, touchPt)) {
						pos = i;
						break;
					}
				}
				this.isTouch = 0;
				return pos;
			}
			pos = -1;
			for (int i = 0; i < aliens.size(); i++) {
				if (OverlapTester.pointInRectangle(aliens.get(i).bounds,
						touchPt)) {
					this.isTouch = 0;
					return -2;
				}
			}
			for (int i = 0; i < coins.size(); i++) {
				Rectangle biggerbound = new Rectangle(coins.get(i).position.x
						- coins.get(i).bounds.width / 2
						- 0.3f, coins.get(i).position.y
						- coins.get(i).bounds.height / 2
						- 0.3f, coins.get(i).bounds.width
						+ 0.6f, coins.get(i).bounds.height
						+ 0.6f);
				if (OverlapTester.pointInRectangle(biggerbound, touchPt)) {
					pos = i;
					break;
				}

			}
			this.isTouch = 0;
			return pos;
		}
		return -3;
	}

	/**
	 * Each food item is eaten by the first hungry or very hungry glumpy whose mouth box overlaps
	 * it. The break stops the same item feeding a second fish this frame.
	 */
	private void checkFoodCollisions() {
		int len = this.food.size();
		Rectangle smallerbound;
		for (int i = 0; i < len; i++) {
			Food fd = this.food.get(i);
			for (int j = 0; j < glumpies.size(); j++) {
				if (glumpies.get(j).state == Config.glumpy.GLUMPY_STATE_HUNGRY || glumpies.get(j).state == Config.glumpy.GLUMPY_STATE_VERY_HUNGRY) {
					// only the mouth side of the fish can eat
					if (glumpies.get(j).velocity.x < 0) {
						smallerbound = new Rectangle(glumpies.get(j).position.x
								- glumpies.get(j).bounds.width / 2,
								glumpies.get(j).position.y
										- glumpies.get(j).bounds.height / 4,
								glumpies.get(j).bounds.width / 4,
								glumpies.get(j).bounds.height / 2);
					} else {
						smallerbound = new Rectangle(glumpies.get(j).position.x
								+ glumpies.get(j).bounds.width / 4,
								glumpies.get(j).position.y
										- glumpies.get(j).bounds.height / 4,
								glumpies.get(j).bounds.width / 4,
								glumpies.get(j).bounds.height / 2);
					}
					if (OverlapTester.overlapRectangles(fd.bounds,
							smallerbound)) {
						glumpies.get(j).hitFood(fd.foodLevel);
						fd.eatenByGlumpy();
						listener.fishEatingFood();
						break;
					}
				}
			}

		}
	}

	/**
	 * Uses the same mouth box as checkFoodCollisions, applied to hungry carnivores and live small
	 * glumpies. It relies on updateSmallGlumpies having just run so that every stored index is
	 * valid.
	 */
	private void checkSmallGlumpyCollisions() {
		Rectangle smallerbound;
		if (glumpies.size() > 0) {
			for (int i = 0; smallGlumpiesIndex[i] != -1; i++) {
				Glumpy gP = glumpies.get(smallGlumpiesIndex[i]);
				for (int j = 0; j < carnFishes.size(); j++) {
					if (carnFishes.get(j).state == Config.carnivore.CARN_STATE_HUNGRY
							|| carnFishes.get(j).state == Config.carnivore.CARN_STATE_VERY_HUNGRY) {
						if (carnFishes.get(j).velocity.x < 0) {
							smallerbound = new Rectangle(
									carnFishes.get(j).position.x
											- carnFishes.get(j).bounds.width / 2,
									carnFishes.get(j).position.y
											- carnFishes.get(j).bounds.height / 4,
									carnFishes.get(j).bounds.width / 4,
									carnFishes.get(j).bounds.height / 2);
						} else {
							smallerbound = new Rectangle(
									carnFishes.get(j).position.x
											+ carnFishes.get(j).bounds.width / 4,
									carnFishes.get(j).position.y
											- carnFishes.get(j).bounds.height / 4,
									carnFishes.get(j).bounds.width / 4,
									carnFishes.get(j).bounds.height / 2);
						}
						if (OverlapTester.overlapRectangles(gP.bounds,
								smallerbound)
								&& gP.state != Config.glumpy.GLUMPY_STATE_DEAD) {
							carnFishes.get(j).hitFish();
							gP.eatenByCarn();
							listener.eatFish();
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Tests each live glumpy against every alien. A zombie converts the fish, and any other alien
	 * eats it. The break limits each fish to one event per frame, and neither list is changed
	 * here.
	 */
	private void checkAlienFishCollisions() {
		Glumpy glumpy;
		int len = glumpies.size();
		for (int i = 0; i < len; i++) {
			glumpy = glumpies.get(i);
			for (int j = 0; j < aliens.size(); j++) {
				if (OverlapTester.overlapRectangles(glumpy.bounds, aliens.get(j).bounds)) {
					if (glumpy.state != Config.glumpy.GLUMPY_STATE_DEAD) {
						if (aliens.get(j).alienType == Config.alien.ALIEN_TYPE_ZOMBIE) {
							glumpy.convertMeToBad();
						} else
							glumpy.eatenByAlien();
						listener.eatFish();
						break;
					}

				}
			}
		}
	}

	/**
	 * Applies the same rule as checkAlienFishCollisions to carnivores.
	 */
	private void checkAlienCarnCollisions() {
		CarnivoreFish carny;
		int len = carnFishes.size();
		for (int i = 0; i < len; i++) {
			carny = carnFishes.get(i);
			for (int j = 0; j < aliens.size(); j++) {
				if (OverlapTester.overlapRectangles(carny.bounds,
						aliens.get(j).bounds)) {
					if (carny.state != Config.carnivore.CARN_STATE_DEAD) {
						if (aliens.get(j).alienType == Config.alien.ALIEN_TYPE_ZOMBIE) {
							carny.convertMeToBad();
						} else
							carny.eatenByAlien();
						listener.eatFish();
						break;
					}

				}
			}
		}
	}

	/**
	 * Rebuilds the list from scratch on every call and keeps only live small fish. For example,
	 * sizes [small, large, small] give [0, 2, -1].
	 */
	private void updateSmallGlumpies() {
		int j;
		int addIndex = 0;
		// One slot per glumpy plus the -1 terminator: the shop sells a 50th fish and births have
		// no cap, so the 50 slots can be too few.
		if (smallGlumpiesIndex.length <= glumpies.size())
			smallGlumpiesIndex = new int[glumpies.size() + 1];
		for (j = 0; j < glumpies.size(); j++) {
			if (glumpies.get(j).size == Config.glumpy.GLUMPY_SIZE_SMALL && glumpies.get(j).state != Config.glumpy.GLUMPY_STATE_DEAD) {
				smallGlumpiesIndex[addIndex++] = j;
			}
		}
		// The -1 terminator is written after the last small fish.
		smallGlumpiesIndex[addIndex] = -1;
	}

	/**
	 * Counts completed missions, records each mission's completion, and ends the level once every
	 * mission is done and the celebration has faded.
	 */
	private void checkLevelEnd(float deltaTime) {
		boolean isCheckPass[];
		isCheckPass = new boolean[GameLevel.NO_OF_MAX_MISSIONS];
		int noCompletedMision = 0;
		if (levelDetail.NoOfMissions != 0) {

			// a final mission can only complete once all the others are done
			for (short j = 0; j < GameLevel.NO_OF_MAX_MISSIONS; j++) {
				if (missionIndex[j]) {
					noCompletedMision++;
				}
				// The count is running, so it covers only slots up to j. For example, with three
				// missions and the final one in slot 2, completing slots 0 and 1 gives a count of
				// 2 at j = 2, and the final mission is unblocked.
				isCheckPass[j] = levelDetail.missions[j].isMissionfinal();
				if (noCompletedMision == levelDetail.NoOfMissions - 1
						&& isCheckPass[j]) {
					isCheckPass[j] = false;
				}
			}
			// The six celebration stars are added only once, guarded by addOnced. The level ends
			// when both the alert queue and the star list have emptied.
			if (noCompletedMision == levelDetail.NoOfMissions) {
				if (!addOnced) {
					stars.add(new StarsStarFish(
							1.2f,
							1.2f, PetsConfig.starFish.TYPE_FADING_STAR));
					stars.add(new StarsStarFish(
							0.8f,
							5.6f, PetsConfig.starFish.TYPE_FADING_STAR));
					stars.add(new StarsStarFish(
							10.2f,
							3.5f, PetsConfig.starFish.TYPE_FADING_STAR));
					stars.add(new StarsStarFish(
							12.2f,
							6.2f, PetsConfig.starFish.TYPE_FADING_STAR));
					stars.add(new StarsStarFish(
							5.2f,
							5.5f, PetsConfig.starFish.TYPE_FADING_STAR));
					stars.add(new StarsStarFish(
							10.5f,
							4.5f, PetsConfig.starFish.TYPE_FADING_STAR));
					addOnced = true;
				}
				if (gameAlerts.size() == 0 && stars.size() == 0) {
					this.state = Config.gameAttribute.WORLD_STATE_NEXT_LEVEL;
					listener.levelComplete();
				}
			}
			
			// Missions that are already done or still blocked are skipped. A newly completed
			// mission shows its completion text as a dropdown alert.
			for (short i = 0; i < GameLevel.NO_OF_MAX_MISSIONS; i++) {
				if (missionIndex[i]
						|| isCheckPass[i]) {
				} else {
					if (levelDetail.missions[i].checkMissionCompletion()) {
						missionIndex[i] = true;
						if (missionIndex[i]) {
							gameAlerts.add(new Alerts(
									Config.alerts.ALERT_TYPE_DROPDOWN,
									levelDetail.missions[i]
											.getMissionCompletionText(), false));
							listener.missionComplete();
						}
					}
				}
			}
		}
	}

	/**
	 * && binds tighter than ||. The game is over when every guppy counted is dead or eaten and
	 * every carnivore is dead, or when the tank holds no fish. On levels other than 0, having
	 * every mission done overrides this.
	 */
	private void checkGameOver() {
		int noCompletedMision = 0;
		if (Config.gameAttribute.noOfGlumpyFish == (Config.gameAttribute.noOfDeadGlumpyFish + Config.gameAttribute.noOfFishEatenByCarn)
				&& Config.gameAttribute.noOfCarnivoreFish == Config.gameAttribute.noOfDeadCarnivoreFish
				|| (glumpies.size() == 0 && carnFishes.size() == 0)) {
			for (short j = 0; j < GameLevel.NO_OF_MAX_MISSIONS; j++) {
				if (missionIndex[j]) {
					noCompletedMision++;
				}
			}
			if (noCompletedMision == levelDetail.NoOfMissions
					&& Config.gameAttribute.gameLevel != 0) {
				return;
			} else {
				this.state = Config.gameAttribute.WORLD_STATE_GAME_OVER;
			}
		}
	}

	/**
	 * Handles a top-bar tap. Buttons are gated by shop stage and by the level's enabled shop
	 * items. Each purchase checks money, deducts the price, then spawns a fish or applies an
	 * upgrade. On tutorial levels it also resumes paused alerts and re-arms the prompt flags.
	 */
	private void updateControlPanel() {
		short j;
		if (isTouch == 2) {
			if (isFishShopOpen != 0) {
				if (levelDetail.isshopItemEnable[0]) {
					
					if (OverlapTester.pointInRectangle(topBar[0].bounds,
							touchPt)) {

						if (Config.gameAttribute.amount >= Config.glumpy.GLUMPY_NEW_PRICE) {
							topBar[0].buttonTapped();
							// Coins are taken even when the 50-fish cap stops the spawn.
							Config.gameAttribute.amount -= Config.glumpy.GLUMPY_NEW_PRICE;
							// The guppy count is capped at 50 list entries. A new guppy starts at
							// its button's x on the upper bound, in the before-birth state.
							if (glumpies.size() < 50) {
								glumpies.add(new Glumpy(
										ControlPanel.item_positions.get(0).x,
										Config.gameAttribute.WORLD_UPPER_BOUND, Config.glumpy.GLUMPY_STATE_BEFORE_BIRTH));
								if (gameAlerts.size() >= 1
										&& Config.gameAttribute.gameLevel <= 2) {
									for (j = 0; j < gameAlerts.size(); j++) {
										gameAlerts.get(j).resumeAlert();
									}
									isShowingToolTip = false;
								}
								// Clearing these flags lets addAlerts offer the matching prompt
								// again while that upgrade is still unbought.
								if (Upgrades.foodQuantity == 1)
									isFirstTimeUpgradeFoodQuantity = false;
								if (Upgrades.foodLevel == 1)
									isFirstTimeUpgradeFoodQuality = false;
								if (Config.gameAttribute.noOfCarnivoreFish == 0) {
									isFirstTimeBuyCarn = false;
								}

								listener.fishSpawn();
							}
							isTouch = 0;
						}
					}
				}
				if (isFishShopOpen > 1) {
					// Items 1 to 3 must all be enabled for any of the three buttons to respond.
					if (levelDetail.isshopItemEnable[1]
							&& levelDetail.isshopItemEnable[2]
							&& levelDetail.isshopItemEnable[3]) {
						if (OverlapTester.pointInRectangle(topBar[1].bounds,
								touchPt)) {
							if (Config.gameAttribute.amount >= Config.upgrades.priceforQualityUp) {
								// Buying is refused once food quality is already at its maximum,
								// so no money is taken.
								if (Upgrades.foodLevel != Config.upgrades.MAX_FOOD_QUALITY) {
									topBar[1].buttonTapped();
									Config.gameAttribute.amount -= Config.upgrades.priceforQualityUp;
									if (gameAlerts.size() >= 1
											&& Config.gameAttribute.gameLevel == 2) {
										for (j = 0; j < gameAlerts.size(); j++) {
											gameAlerts.get(j).resumeAlert();
										}
										isShowingToolTip = false;
									}
									if (Upgrades.foodQuantity == 1)
										isFirstTimeUpgradeFoodQuantity = false;
									if (Upgrades.foodLevel == 1)
										isFirstTimeUpgradeFoodQuality = false;
									if (Config.gameAttribute.noOfCarnivoreFish == 0) {
										isFirstTimeBuyCarn = false;
									}
									Upgrades.incrementFoodQuality();
									listener.upgradation();
									isTouch = 0;
								}
							}
						}
						if (OverlapTester.pointInRectangle(topBar[2].bounds,
								touchPt)) {
							if (Config.gameAttribute.amount >= Config.upgrades.priceforQuantityUp) {
								if (Upgrades.foodQuantity != Config.upgrades.MAX_FOOD_QUANTITY) {
									topBar[2].buttonTapped();
									Config.gameAttribute.amount -= Config.upgrades.priceforQuantityUp;
									if (gameAlerts.size() >= 1
											&& Config.gameAttribute.gameLevel == 2) {
										for (j = 0; j < gameAlerts.size(); j++) {
											gameAlerts.get(j).resumeAlert();
										}
										isShowingToolTip = false;
									}
									if (Upgrades.foodQuantity == 1)
										isFirstTimeUpgradeFoodQuantity = false;
									if (Upgrades.foodLevel == 1)
										isFirstTimeUpgradeFoodQuality = false;
									if (Config.gameAttribute.noOfCarnivoreFish == 0) {
										isFirstTimeBuyCarn = false;
									}
									Upgrades.incrementFoodQuantity();
									listener.upgradation();
									isTouch = 0;
								}
							}
						}
						if (OverlapTester.pointInRectangle(topBar[3].bounds,
								touchPt)) {
							// Carnivores cost CARN_NEW_PRICE and are also capped at 50.
							if (Config.gameAttribute.amount >= Config.carnivore.CARN_NEW_PRICE) {
								topBar[3].buttonTapped();
								Config.gameAttribute.amount -= Config.carnivore.CARN_NEW_PRICE;
								if (carnFishes.size() < 50) {
									carnFishes
											.add(new CarnivoreFish(
													ControlPanel.item_positions.get(3).x,
													Config.gameAttribute.WORLD_UPPER_BOUND));
									if (gameAlerts.size() >= 1
											&& Config.gameAttribute.gameLevel == 2) {
										for (j = 0; j < gameAlerts.size(); j++) {
											gameAlerts.get(j).resumeAlert();
										}
										isShowingToolTip = false;
									}
									if (Upgrades.foodQuantity == 1)
										isFirstTimeUpgradeFoodQuantity = false;
									if (Upgrades.foodLevel == 1)
										isFirstTimeUpgradeFoodQuality = false;
									if (Config.gameAttribute.noOfCarnivoreFish == 0) {
										isFirstTimeBuyCarn = false;
									}
									listener.fishSpawn();
								}
								isTouch = 0;
								
								// Buying a carnivore moves the shop to stage 4 when the laser item
								// is enabled.
								if (levelDetail.isshopItemEnable[4])
									isFishShopOpen = 4;
							}
						}
					}

				}
				if (isFishShopOpen > 3) {
					if (levelDetail.isshopItemEnable[4]) {
						if (OverlapTester.pointInRectangle(topBar[4].bounds,
								touchPt)) { 
							if (Config.gameAttribute.amount >= Config.upgrades.priceforLaser) {
								// The stored laser level and the live Laser object are both
								// raised, so later shots use the new type.
								if (Upgrades.laserType != Config.upgrades.MAX_LASER) {
									Config.gameAttribute.amount -= Config.upgrades.priceforLaser;
									if (gameAlerts.size() >= 1
											&& Config.gameAttribute.gameLevel == 4) {
										for (j = 0; j < gameAlerts.size(); j++) {
											gameAlerts.get(j).resumeAlert();
										}
									}
									topBar[4].buttonTapped();
									Upgrades.incrementLaser();
									laser.upgradeLaser(Upgrades.laserType);
									listener.upgradation();
									isTouch = 0;
								}
							}
							
						}
					}
				}
			}
			// A top-bar tap that bought nothing is spent too, so it cannot buy later once the
			// money suffices.
			isTouch = 0;
		}
	}

}
