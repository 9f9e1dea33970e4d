/*
 * Runs the shop screen, where the player pages through five tanks, buys a locked tank or toggles
 * decorative items on an owned one, and can open a panel of pearl packs. update turns touch-up
 * events into changes on the shared tanks array and the Config pearl count. present redraws from
 * that state each frame and also rebuilds the item hit rectangles that update tests against.
 * Pearls are taken when an item is selected and returned when it is deselected or when resetShop
 * cancels pending selections; the buy-items button only marks the enabled items as purchased.
 * Leaving by select, back or the device back key either commits or undoes pending selections
 * before switching screens.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.Game;
import com.zentedex.androidgames.framework.Input;
import com.zentedex.androidgames.framework.gl.Camera2D;
import com.zentedex.androidgames.framework.gl.SpriteBatcher;
import com.zentedex.androidgames.framework.impl.GLScreen;
import com.zentedex.androidgames.framework.inapp3.inAppPackages;
import com.zentedex.androidgames.framework.util.OverlapTester;
import com.zentedex.androidgames.framework.util.Rectangle;
import com.zentedex.androidgames.framework.util.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class ShopScreen extends GLScreen {

	private static final float HEIGHT_BG = 166.67f;
	private static final float POSITION_Y_BG = 105.833f;
	private static final float POSITION_X_BG = 240.05f;
	private static final float WIDTH_BG = 440.62f;
	private static final int HEIGHT_OF_ALERT = 110;
	private static final int WIDTH_OF_ALERT = 300;
	private static final int BACK_BUTTON_HEIGHT = 25;
	private static final int BACK_BUTTON_WIDTH = 120;
	private static final int POSITION_BACK_BUTTON_Y = 271;
	private static final int POSITION_BACK_BUTTON_X = 23;
	private static final int BUY_BUTTON_HEIGHT = 21;
	private static final int BUY_BUTTON_WIDTH = 117;
	private static final int POSITION_BUY_BUTTON_Y = 13;
	private static final int POSITION_BUY_BUTTON_X = 124;
	private static final int BUTTON_HEIGHT = 38;
	private static final int SOLD_HEIGHT = 18;
	private static final int SOLD_WIDTH = 51;
	private static final int BUTTON_WIDTH = 23;
	private static final int BUTTON_BOUND_WIDTH = 25;
	private static final int BUTTON_BOUND_HEIGHT = 64;
	private static final int POSITION_X_NEXT = 449;
	private static final int POSITION_Y_NEXT = 106;
	private static final int POSITION_X_PREVIOUS = 31;
	private static final int POSITION_Y_PREVIOUS = 106;
	private static final int OK_MARGIN_Y = 35;
	private static final int BUY_TANK_BUTTON_X = 184;
	private static final int SELECT_BUTTON_X = 243;
	private static final int SELECT_BUTTON_Y = 13;
	private static final int SELECT_BUTTON_WIDTH = 117;
	private static final int SELECT_BUTTON_HEIGHT = 21;
	private static final int WIDTH_OF_BUY_TANK_ALERT = 218;
	private static final int HEIGHT_OF_BUY_TANK_ALERT = 42;
	private static final int WIDTH_OF_BUTTON = 84;
	private static final int PEARL_COUNT_Y = 281;
	private static final int PEARL_COUNT_X = 408;
	private static final int PEARL_COUNT_COVER_MARGIN = 10;
	private static final int COLUMN_MARGIN = 80;
	private static final int CROSS_BUTTON_HEIGHT = 25;
	private static final int CROSS_BUTTON_WIDTH = 28;
	private static final int CROSS_BUTTON_MARGIN_TOP = 30;
	private static final int CROSS_BUTTON_MARGIN_RIGHT = 32;
	private static final int HEIGHT_OF_BUTTON = 25;
	private static final int HEIGHT_OF_INAPP_HEAD = 28;
	private static final int WIDTH_OF_INAPP_HEAD = 112;
	private static final int HEIGHT_OF_INAPP_SCREEN = 237;
	private static final int WIDTH_OF_INAPP_SCREEN = 327;
	private static final int HEIGHT_OF_STRIP_INAPP = 31;
	private static final int WIDTH_OF_STRIP_INAPP = 273;
	private static final int POSITION_Y_STRIPBOX_INAPP = 201;
	private static final int POSITION_X_STRIPBOX_INAPP = 15;
	private static final int MARGIN_BW_STRIP_X_INAPP = 11;
	private static final int MARGIN_BW_STRIP_Y_INAPP = 5;
	private static final int ICON_HEIGHT_INAPP = 34;
	private static final int ICON_WIDTH_INAPP = 39;
	private static final int TEXT_X_MARGIN_INAPP = 52;
	private static final int ICON_X_MARGIN_INAPP = 26;
	private static final int MARGIN_FONT_INAPP = 25;
	private static final float SHOPBAR_X = 240.05f;
	private static final float SHOPBAR_Y = 218.75f;
	private static final float SHOPBAR_WIDTH = 440.62f;
	private static final float SHOPBAR_HEIGHT = 64.167f;
	private static final int MARKER_WIDTH = 20;
	private static final int MARKER_HEIGHT = 17;
	/**
	 * Records a tap past the page range: 0 while paging normally, 1 after previous was tapped on
	 * the first page, -1 after next was tapped on the last page; present uses it to choose which
	 * arrows to draw.
	 */
	private int pageEdge = 0;
	private static final int NO_OF_ITEMS_IN_A_PAGE = 5;
	private static final int MARGIN_THUMB = 10;
	private static final int MARGIN_TEXT = 6;
	/**
	 * One-based page number, kept equal to currentTank + 1; both are changed together in every
	 * paging branch of update.
	 */
	int currentPage;
	/**
	 * Zero-based index into tanks for the page on screen, ranging 0 to NO_OF_PAGE - 1.
	 */
	int currentTank;
	/**
	 * Set when a tank or item costs more pearls than the player holds; while true, present draws
	 * the alert instead of the in-app panel.
	 */
	boolean isShowingAlert = false;
	private static final int MARGIN_BW_STRIP_X = 0;
	private static final int POSITION_X_STRIPBOX = 43;
	private static final int POSITION_Y_STRIPBOX = 217;
	private static final int WIDTH_OF_STRIP = 78;
	private static final int HEIGHT_OF_STRIP = 64;
	private static final int NO_OF_PAGE = 5;
	/**
	 * selected[tank][item] marks whether an item strip shows a marker, either sold for owned items
	 * or selector for pending ones; resetShop replaces the whole array, seeding it from the
	 * purchased flags.
	 */
	boolean[][] selected;
	SpriteBatcher batcher;
	Rectangle nextButtonBounds;
	Rectangle previousButtonBounds;
	/**
	 * Hit boxes for the five item strips, filled by presentPage on each frame, so update tests
	 * taps against the layout drawn last.
	 */
	Rectangle itemStrip[] = new Rectangle[NO_OF_ITEMS_IN_A_PAGE];
	World world;
	Camera2D guiCam;
	Button backButton;
	Button buyItemsButton;
	Button buyTankButton;
	Button selectButton;
	Button okButton;
	Vector2 touchPoint;
	Rectangle inAppButton, crossButtonMissionBounds;
	/**
	 * Hit boxes for the five pearl-pack strips, filled by drawStripInApp only while the in-app
	 * panel is drawn.
	 */
	Rectangle inAppBounds[] = new Rectangle[NO_OF_ITEMS_IN_A_PAGE];
	/**
	 * Per tank, the index of the item strip tapped last; enableItem reads it to know which
	 * selected entry to update.
	 */
	int currentItem[];
	Tank[] tanks;

	/**
	 * Builds a 480 by 320 camera and fixed button rectangles, then loads the tank list and opens
	 * on the page of the current tank. resetShop runs first so free tanks are marked owned and
	 * selected exists before the first update or present.
	 */
	public ShopScreen(Game game) {
		super(game);

		guiCam = new Camera2D(glGraphics, 480, 320);
		batcher = new SpriteBatcher(glGraphics, 100, guiCam);

		// The arrow hit boxes are 25 by 64, offset 12 left and 32 down from the arrow position;
		// for next this gives x 437 and y 74.
		nextButtonBounds = new Rectangle(POSITION_X_NEXT - 12, POSITION_Y_NEXT - 32,
				BUTTON_BOUND_WIDTH, BUTTON_BOUND_HEIGHT);
		previousButtonBounds = new Rectangle(POSITION_X_PREVIOUS - 12, POSITION_Y_PREVIOUS - 32,
				BUTTON_BOUND_WIDTH, BUTTON_BOUND_HEIGHT);
		// Button gets a centre point: BACK_BUTTON_HEIGHT / 2 is integer division, so the back
		// button is centred at x 83 and y 271 + 12 = 283.
		backButton = new Button(POSITION_BACK_BUTTON_X + 60,
				POSITION_BACK_BUTTON_Y + BACK_BUTTON_HEIGHT / 2,
				BACK_BUTTON_WIDTH, BACK_BUTTON_HEIGHT);
		buyTankButton = new Button(BUY_TANK_BUTTON_X + 58,
				POSITION_BUY_BUTTON_Y + BUY_BUTTON_HEIGHT / 2,
				BUY_BUTTON_WIDTH, BUY_BUTTON_HEIGHT);

		buyItemsButton = new Button(BUY_TANK_BUTTON_X - 2,
				POSITION_BUY_BUTTON_Y + BUY_BUTTON_HEIGHT / 2,
				BUY_BUTTON_WIDTH, BUY_BUTTON_HEIGHT);

		selectButton = new Button(SELECT_BUTTON_X + 58, SELECT_BUTTON_Y
				+ SELECT_BUTTON_HEIGHT / 2, SELECT_BUTTON_WIDTH,
				SELECT_BUTTON_HEIGHT);

		okButton = new Button(240, 137, WIDTH_OF_BUTTON,
				HEIGHT_OF_BUTTON);

		touchPoint = new Vector2();

		inAppButton = new Rectangle(348, 269, BACK_BUTTON_WIDTH,
				HEIGHT_OF_BUTTON);
		crossButtonMissionBounds = new Rectangle(373, 246,
				CROSS_BUTTON_WIDTH, CROSS_BUTTON_HEIGHT);

		// Starts with the pearl-pack panel closed, even if another screen left it open.
		Config.inAppPurchase.isShowingInAppWindow = false;
		currentItem = new int[NO_OF_PAGE];
		tanks = TankConfig.finalTanks;
		// Refunds and clears any item selections left pending in the shared tank data before this
		// screen uses it.
		resetShop();
		currentPage = TankConfig.currentTankId + 1;
		currentTank = TankConfig.currentTankId;

	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

		// Key events are fetched but not handled here; the back key reaches this screen through
		// back().
		game.getInput().getKeyEvents();
		int len = touchEvents.size();

		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);

			// Touch-down only switches buttons to their pressed look; actions happen on touch-up,
			// after every button has been reset.
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				if (OverlapTester
						.pointInRectangle(buyTankButton.bounds, touchPoint)) {
					buyTankButton.buttonTapped();
				}
				if (OverlapTester.pointInRectangle(buyItemsButton.bounds,
						touchPoint)) {
					buyItemsButton.buttonTapped();
				}
				if (OverlapTester
						.pointInRectangle(backButton.bounds, touchPoint)) {
					backButton.buttonTapped();
				}
				if (OverlapTester.pointInRectangle(okButton.bounds, touchPoint)) {
					okButton.buttonTapped();
				}
				if (OverlapTester.pointInRectangle(selectButton.bounds,
						touchPoint)) {
					selectButton.buttonTapped();
				}

			}

			if (event.type == Input.TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				buyTankButton.resetButton();
				buyItemsButton.resetButton();
				backButton.resetButton();
				okButton.resetButton();
				selectButton.resetButton();
				// While the pearl-pack panel is open, only its close button and pack strips
				// respond, so taps cannot reach the shop underneath.
				if (Config.inAppPurchase.isShowingInAppWindow == false) {
					// Opening the panel does not return, so the same tap is still tested against
					// the shop controls below it.
					if (OverlapTester.pointInRectangle(inAppButton, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						Config.inAppPurchase.isShowingInAppWindow = true;

					}

					// Paging first calls resetShop, which refunds pending items on the tank being
					// left. Tapping previous on page 1 only sets pageEdge.
					if (OverlapTester.pointInRectangle(previousButtonBounds,
							touchPoint)) {
						if (currentPage > 1) {
							Assets.playSound(Assets.clickSound);
							this.pageEdge = 0;
							resetShop();
							currentPage--;
							currentTank--;
						} else {
							this.pageEdge = 1;
						}
						// The return ends the whole update call, so any later touch events in this
						// frame's list are dropped.
						return;
					}

					if (OverlapTester.pointInRectangle(nextButtonBounds,
							touchPoint)) {
						if (currentPage < NO_OF_PAGE) {
							Assets.playSound(Assets.clickSound);
							this.pageEdge = 0;
							resetShop();
							currentPage++;
							currentTank++;
						} else {
							this.pageEdge = -1;
						}
						return;
					}

					// Back refunds pending selections through resetShop, then returns to the main
					// menu or the mission screen, depending on where the shop was opened from.
					if (OverlapTester.pointInRectangle(backButton.bounds,
							touchPoint)) {
						Assets.playSound(Assets.clickSound);
						resetShop();
						if (Config.gameAttribute.isShopfromMenu) {
							game.setScreen(new MainMenuScreen(game));
						} else {
							game.setScreen(new MissionScreen(game));
						}
						return;
					}
					// Select commits the shop: for every purchased tank, items that are enabled
					// but not bought are refunded, and all unbought items are disabled. The shown
					// tank becomes current and settings are saved before leaving.
					if (tanks[currentTank].isPurchased
							&& OverlapTester.pointInRectangle(
									selectButton.bounds, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						for (short k = 0; k < NO_OF_PAGE; k++) {
							for (short j = 0; j < TankConfig.NO_OF_MAX_OBJECTS; j++) {
								if (!tanks[k].tankObj[j].isPurchased) {
									if (tanks[k].isPurchased
											&& tanks[k].tankObj[j].isEnabled) {
										Config.gameAttribute.pearlCount += tanks[k].tankObj[j].price;

									}
									tanks[k].tankObj[j].isEnabled = false;

								}
							}
						}

						if (tanks[currentTank].isPurchased) {
							TankConfig.currentTankId = currentTank;
						} else {
							TankConfig.currentTankId = 0;
						}

						TankConfig.finalTanks = tanks;
						// Settings are written only when gameLevel is non-zero; pause uses the
						// same rule.
						if (Config.gameAttribute.gameLevel != 0) {
							Settings.save(game.getFileIO());
						}

						if (Config.gameAttribute.isShopfromMenu) {
							game.setScreen(new MainMenuScreen(game));
						} else {
							game.setScreen(new MissionScreen(game));
						}
						return;
					}

					// Tapping a strip toggles that item. isExist stops the disable and enable
					// calls from both running on one tap. For an already purchased item,
					// enableItem changes nothing, so selected stays true and isExist blocks the
					// second call.
					if (tanks[currentTank].isPurchased) {

						for (short j = 0; j < NO_OF_ITEMS_IN_A_PAGE; j++) {
							if (OverlapTester.pointInRectangle(itemStrip[j],
									touchPoint)) {

								currentItem[currentTank] = j;
								boolean isExist = false;
								if (selected[currentTank][currentItem[currentTank]]) {
									enableItem(currentTank,
											currentItem[currentTank], false);
									isExist = true;

								}

								if (!(selected[currentTank][currentItem[currentTank]])
										&& !isExist) {
									enableItem(currentTank,
											currentItem[currentTank], true);
								}

							}

						}

					}

					// isNothingSelected ends true only when no strip is marked for an unbought
					// item; only then does the buy-items tap do nothing. On the first strip that
					// is selected but unbought, the loop breaks with the flag false.
					if (tanks[currentTank].isPurchased) {
						boolean isNothingSelected = false;
						for (short j = 0; j < NO_OF_ITEMS_IN_A_PAGE; j++) {
							if (selected[currentTank][j]
									&& !tanks[currentTank].tankObj[getObjectIdFromItemId(
											currentTank, j)].isPurchased) {
								isNothingSelected = false;
								break;
							}
							isNothingSelected = true;

						}
						if (!isNothingSelected) {
							if (OverlapTester.pointInRectangle(
									buyItemsButton.bounds, touchPoint)) {
								Assets.playSound(Assets.clickSound);
								// Buying items drops pending selections on the other tanks without
								// a refund, then marks every enabled object of this tank as
								// purchased. Their price was already taken when enableItem enabled
								// them.
								for (short k = 0; k < NO_OF_PAGE; k++) {
									for (short j = 0; j < TankConfig.NO_OF_MAX_OBJECTS; j++) {
										if (!tanks[k].tankObj[j].isPurchased) {
											if (currentTank != k) {
												tanks[k].tankObj[j].isEnabled = false;
											}
										}
									}
								}
								for (short j = 0; j < TankConfig.NO_OF_MAX_OBJECTS; j++) {
									if (tanks[currentTank].tankObj[j].isEnabled) {
										tanks[currentTank].tankObj[j].isPurchased = true;
									}
								}
							}
						}

					} else {

						// Buying a tank disables unbought items on the other tanks. If the player
						// has enough pearls, it clears every pending item of this tank, marks the
						// tank owned and subtracts tankPrice; otherwise it raises the alert.
						if (OverlapTester.pointInRectangle(buyTankButton.bounds,
								touchPoint)) {
							for (short k = 0; k < NO_OF_PAGE; k++) {
								for (short j = 0; j < TankConfig.NO_OF_MAX_OBJECTS; j++) {
									if (!tanks[k].tankObj[j].isPurchased) {
										if (currentTank != k) {
											tanks[k].tankObj[j].isEnabled = false;
										}
									}
								}
							}
							if (tanks[currentTank].tankPrice <= Config.gameAttribute.pearlCount) {

								for (short j = 0; j < TankConfig.NO_OF_MAX_OBJECTS; j++) {
									if (!tanks[currentTank].tankObj[j].isPurchased)
										tanks[currentTank].tankObj[j].isEnabled = false;
								}
								for (short j = 0; j < NO_OF_ITEMS_IN_A_PAGE; j++) {
									selected[currentTank][j] = false;
								}
								tanks[currentTank].isPurchased = true;
								Config.gameAttribute.pearlCount -= tanks[currentTank].tankPrice;
							} else {
								isShowingAlert = true;

							}
						}
					}

					// Dismissing the alert with OK opens the pearl-pack panel in its place.
					if (isShowingAlert
							&& OverlapTester.pointInRectangle(okButton.bounds,
									touchPoint)) {
						Assets.playSound(Assets.clickSound);
						isShowingAlert = false;
						Config.inAppPurchase.isShowingInAppWindow = true;
					}
				} else {

					if (OverlapTester.pointInRectangle(
							crossButtonMissionBounds, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						Config.inAppPurchase.isShowingInAppWindow = false;
						return;
					}

					// Pack strip j maps to package number j + 1, so packages are numbered 1 to 5.
					for (short j = 0; j < 5; j++) {

						if (OverlapTester.pointInRectangle(inAppBounds[j],
								touchPoint)) {
							inAppPackages.getPackage(glGame, j + 1);

						}
					}

				}

			}
		}
	}

	/**
	 * Selects or deselects one top-level item on a tank and charges or refunds its price. The loop
	 * finds the object index of the item: counting objects whose dependsOn is -1, it stops on the
	 * currentItemId-th one. For dependsOn [-1, 0, -1, 2] and item 1, it stops at object 2.
	 */
	public void enableItem(int tankId, int currentItemId, boolean enable) {
		int currentItemTemp = currentItemId;
		int objectId = -1;
		boolean isCashBackAllowed = true;
		for (int j = 0; j < TankConfig.NO_OF_MAX_OBJECTS; j++) {
			objectId++;

			if (tanks[tankId].tankObj[j].dependsOn == -1) {
				currentItemTemp--;
				if (currentItemTemp == -1) {
					break;
				}
			}
		}

		// A tank not yet owned never moves pearls, so items can be previewed on a locked tank for
		// free.
		if (tanks[tankId].isPurchased == false) {
			isCashBackAllowed = false;
		}
		if (!tanks[tankId].tankObj[objectId].isPurchased) {
			Assets.playSound(Assets.clickSound);
			// On an owned tank, enabling an item the player cannot afford is turned into a disable
			// with no refund, and the alert is raised.
			if (tanks[tankId].tankObj[objectId].price > Config.gameAttribute.pearlCount
					&& enable == true && tanks[tankId].isPurchased) {
				isShowingAlert = true;
				enable = false;
				isCashBackAllowed = false;
			}

			// Enabling subtracts the price and disabling adds it back. Already purchased objects
			// skip this whole block, so owned items cannot be sold back.
			if (enable && isCashBackAllowed) {
				Config.gameAttribute.pearlCount -= tanks[tankId].tankObj[objectId].price;
			} else if (isCashBackAllowed) {
				Config.gameAttribute.pearlCount += tanks[tankId].tankObj[objectId].price;
			}

			// Writes selected through the currentTank and currentItem fields rather than the
			// parameters, so callers pass tankId equal to currentTank after setting currentItem.
			selected[currentTank][currentItem[currentTank]] = enable;
			tanks[tankId].tankObj[objectId].isEnabled = enable;
			// Objects whose dependsOn names this object follow its enabled state. Only direct
			// dependents are visited.
			for (short j = 0; j < TankConfig.NO_OF_MAX_OBJECTS; j++) {
				if (tanks[tankId].tankObj[j].dependsOn == objectId) {

					tanks[tankId].tankObj[j].isEnabled = enable;
				}
			}
		}
	}

	/**
	 * Rebuilds selected from purchased flags and cancels pending selections across all five tanks.
	 * Every object that is enabled but unbought is disabled, and top-level ones on owned tanks
	 * refund their price.
	 */
	public void resetShop() {
		selected = new boolean[NO_OF_PAGE][NO_OF_ITEMS_IN_A_PAGE];
		int currentItemIndex;
		for (short k = 0; k < NO_OF_PAGE; k++) {
			currentItemIndex = 0;
			// A tank priced at 0 is treated as owned.
			if (tanks[k].tankPrice == 0) {
				tanks[k].isPurchased = true;
			}
			// Only the first five top-level objects of a tank get a strip; later ones are skipped.
			for (short j = 0; j < TankConfig.NO_OF_MAX_OBJECTS; j++) {
				if (tanks[k].tankObj[j].dependsOn == -1) {
					if (currentItemIndex < NO_OF_ITEMS_IN_A_PAGE) {
						selected[k][currentItemIndex] = tanks[k].tankObj[j].isPurchased;
						currentItemIndex++;
					}

				}
			}
		}

		// Children are disabled but never refunded here, since only the top-level object carries
		// the charge made in enableItem.
		for (short k = 0; k < NO_OF_PAGE; k++) {
			for (short j = 0; j < TankConfig.NO_OF_MAX_OBJECTS; j++) {
				if (!tanks[k].tankObj[j].isPurchased) {
					if (tanks[k].tankObj[j].isEnabled) {
						if (tanks[k].tankObj[j].dependsOn == -1) {
							if (tanks[k].isPurchased) {
								Config.gameAttribute.pearlCount += tanks[k].tankObj[j].price;
							}
						}
						tanks[k].tankObj[j].isEnabled = false;
					}
				}
			}
		}
	}

	/**
	 * Counts top-level objects from 0 up to objectId and subtracts one, so dependsOn [-1, 0, -1]
	 * gives item 0 for objects 0 and 1, and item 1 for object 2. The count stops rising once it
	 * reaches NO_OF_ITEMS_IN_A_PAGE.
	 */
	public int getItemIdFromObjectId(int currentTank, int objectId) {
		int index = -1;
		for (int i = 0; i <= objectId; i++) {
			if (index < NO_OF_ITEMS_IN_A_PAGE) {
				if (tanks[currentTank].tankObj[i].dependsOn == -1) {
					index++;
				}
			}
		}
		return index;

	}

	/**
	 * Inverse lookup used by the selection checks. If the tank has too few top-level objects, the
	 * result is the last object index.
	 */
	public int getObjectIdFromItemId(int currentTank, int currentItem) {
		int currentItemTemp = currentItem;
		int objectId = -1;

		for (int j = 0; j < TankConfig.NO_OF_MAX_OBJECTS; j++) {
			objectId++;

			if (tanks[currentTank].tankObj[j].dependsOn == -1) {
				currentItemTemp--;
				if (currentItemTemp == -1) {
					break;
				}
			}
		}

		return objectId;

	}

	/**
	 * Fits the item thumbnail into the 78 by 64 strip, keeping its aspect ratio, then draws it at
	 * 70 percent size.
	 */
	public void drawStrip(int currentTank, int objectId, float x, float y)
			throws IllegalArgumentException, SecurityException,
			IllegalAccessException, NoSuchFieldException {
		float width = WIDTH_OF_STRIP;
		float height = HEIGHT_OF_STRIP;
		float scale = 0.7f;
		// A wide object fixes width at 78: w 100 and h 50 give height 39, drawn as 54.6 by 27.3. A
		// tall object fixes height at 64 instead.
		if (tanks[currentTank].tankObj[objectId].w >= tanks[currentTank].tankObj[objectId].h) {
			height = width
					/ tanks[currentTank].tankObj[objectId].w
					* tanks[currentTank].tankObj[objectId].h;
		} else {
			width = height / tanks[currentTank].tankObj[objectId].h
					* tanks[currentTank].tankObj[objectId].w;
		}

		batcher.drawSprite(x + WIDTH_OF_STRIP / 2, y + MARGIN_THUMB, scale
				* width, scale * height,
				tanks[currentTank].tankObj[objectId].objectTexture);

	}

	/**
	 * Draws the item price centred under its strip; HEIGHT_OF_STRIP / 2 is 32, so the text sits at
	 * y - 26.
	 */
	public void drawStripText(int currentTank, int objectId, float x, float y)
			throws IllegalArgumentException, SecurityException,
			IllegalAccessException, NoSuchFieldException {
		Assets.glTextMedium.begin(0, 0, 0, 1);
		Assets.glTextMedium.setScale(0.5f);
		Assets.glTextMedium.drawCX("" + tanks[currentTank].tankObj[objectId].price, x + WIDTH_OF_STRIP / 2, y - HEIGHT_OF_STRIP / 2 + MARGIN_TEXT);
		Assets.glTextMedium.end();

	}

	/**
	 * Lays out the first five top-level objects of the shown tank as strips from x = 43 in 78-wide
	 * columns, so strip 4 spans x 355 to 433. Each strip is recorded in itemStrip for hit testing,
	 * and the buy-tank banner covers the strips on a locked tank.
	 */
	public void presentPage(int x, int y) {
		int currentTank = this.currentTank;
		int j = 0;
		for (int k = 0; j < NO_OF_ITEMS_IN_A_PAGE
				&& k < TankConfig.NO_OF_MAX_OBJECTS; k++) {
			if (tanks[currentTank].tankObj[k].dependsOn == -1) {
				itemStrip[j] = new Rectangle(j * (WIDTH_OF_STRIP) + x, y
						- HEIGHT_OF_STRIP / 2, (WIDTH_OF_STRIP),
						(HEIGHT_OF_STRIP));

				float objX = j * (WIDTH_OF_STRIP) + x;
				float objY = y;
				try {
					drawStrip(currentTank,k, objX, objY);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				}
				// Selected strips get the sold badge when the object is owned, or the selector
				// marker when it is only pending.
				if (selected[currentTank][j]) {
					if (tanks[currentTank].tankObj[getObjectIdFromItemId(currentTank, j)].isPurchased) {
						batcher.drawSpriteFixWidth(
								j * (WIDTH_OF_STRIP) + x + WIDTH_OF_STRIP / 2,
								y, SOLD_WIDTH * 0.8f, SOLD_HEIGHT * 0.8f,
								Assets.sold);
					} else {
						batcher.drawSpriteFixWidth(
								j * (WIDTH_OF_STRIP) + x + WIDTH_OF_STRIP / 2,
								y, MARKER_WIDTH, MARKER_HEIGHT,
								Assets.selector);
					}

				}

				j++;

			}
		}
		if (!tanks[currentTank].isPurchased) {
			batcher.drawSprite(POSITION_X_BG, POSITION_Y_BG,
					WIDTH_OF_BUY_TANK_ALERT, HEIGHT_OF_BUY_TANK_ALERT,
					Assets.buyTankAlert);
		}

	}

	/**
	 * Walks objects in the same order as presentPage, so each price lines up with its thumbnail; a
	 * locked tank shows its price line instead.
	 */
	public void presentPageText(int x, int y) {
		int currentTank = this.currentTank;
		int j = 0;
		if (tanks[currentTank].isPurchased) {
			for (int k = 0; j < NO_OF_ITEMS_IN_A_PAGE
					&& k < TankConfig.NO_OF_MAX_OBJECTS; k++) {
				if (tanks[currentTank].tankObj[k].dependsOn == -1) {

					float objX = j * (WIDTH_OF_STRIP) + x;
					float objY = y;
					try {
						drawStripText(currentTank,k, objX, objY);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (NoSuchFieldException e) {
						e.printStackTrace();
					}

					j++;

				}
			}
		} else {
			Assets.glTextLarge.begin(1, 1, 1, 1);
			Assets.glTextLarge.setScale(0.5f);
			Assets.glTextLarge.drawC("Buy this tank for " + tanks[currentTank].tankPrice
					+ " Pearls", POSITION_X_BG, POSITION_Y_BG);
			Assets.glTextLarge.end();
		}

	}

	public void presentItem(int currentTank, int k) {
		// scale tank coordinates into the shop preview area
		float factor = 0.9179583f;
		// With factor 0.9179583, an object at x 100 is drawn at 91.80 + 19.74 = 111.54, and its
		// width and height shrink by the same factor.
		batcher.drawSprite(tanks[currentTank].tankObj[k].x * factor + 19.740005f,
				tanks[currentTank].tankObj[k].y * factor + 22.498001f,
				tanks[currentTank].tankObj[k].w * factor, tanks[currentTank].tankObj[k].h * factor,
				tanks[currentTank].tankObj[k].objectTexture);

	}

	/**
	 * Draws one top-level item with its direct dependents, using the same item-to-object lookup as
	 * enableItem.
	 */
	public void drawDependencies(int currentTank, int currentItem) {
		int currentItemTemp = currentItem;
		int objectId = -1;
		for (int j = 0; j < TankConfig.NO_OF_MAX_OBJECTS; j++) {
			objectId++;

			if (tanks[currentTank].tankObj[j].dependsOn == -1) {
				currentItemTemp--;
				if (currentItemTemp == -1) {
					break;
				}
			}
		}
		presentItem(currentTank, objectId);
		for (int j = 0; j < TankConfig.NO_OF_MAX_OBJECTS; j++) {
			if (tanks[currentTank].tankObj[j].dependsOn == objectId) {
				presentItem(currentTank, j);
			}
		}

	}

	/**
	 * Draws the tank preview from every object that is owned or currently enabled, so pending
	 * selections appear before they are bought; it walks the tank's noOfItems objects.
	 */
	public void selectedItem(int currentTank) {
		for (short j = 0; j < tanks[currentTank].noOfItems; j++) {

			if (tanks[currentTank].tankObj[j].isEnabled
					|| tanks[currentTank].tankObj[j].isPurchased) {
				presentItem(currentTank, j);

			}

		}
	}

	/**
	 * Dims the whole 480 by 320 screen, then draws the alert box and the OK button at the position
	 * update tests.
	 */
	private void presentAlertPaused() {
		batcher.drawSprite(240, 160, 480, 320,
				Assets.transparentBlack);

		batcher.drawSprite(240, 160,
				WIDTH_OF_ALERT, HEIGHT_OF_ALERT, Assets.alertBox);
		batcher.drawSprite(okButton.position.x, okButton.position.y,
				okButton.bounds.width, okButton.bounds.height, Assets.okButton);
	}

	private void presentAlertText() {

		Assets.glTextLarge.begin(0, 0, 0, 1);
		Assets.glTextLarge.setScale(0.5f);

		Assets.glTextLarge.drawCX("Sorry, Not enough pearls",
				240, 166);
		Assets.glTextLarge.end();

	}

	private void presentInApp() {

		batcher.drawSprite(240, 160, 480, 320,
				Assets.transparentBlack);
		batcher.drawSprite(240, 160,
				WIDTH_OF_INAPP_SCREEN, HEIGHT_OF_INAPP_SCREEN,
				Assets.missionScreen);
		// The panel strips start at x 92 and y 243; presentPageTextInApp is called with the same
		// origin so the pack text lines up.
		presentPageInApp(POSITION_X_STRIPBOX_INAPP + 77, POSITION_Y_STRIPBOX_INAPP
				+ 42);

	}

	/**
	 * The rectangle takes the strip's lower-left corner, while drawSprite takes a centre, so the
	 * sprite is drawn half a strip up and right from x and y.
	 */
	private void drawStripInApp(int k, float x, float y) {
		inAppBounds[k] = new Rectangle(x, y, WIDTH_OF_STRIP_INAPP,
				HEIGHT_OF_STRIP_INAPP);
		batcher.drawSprite(x + WIDTH_OF_STRIP_INAPP / 2, y + HEIGHT_OF_STRIP_INAPP / 2,
				WIDTH_OF_STRIP_INAPP, HEIGHT_OF_STRIP_INAPP, Assets.missionStrip);
		batcher.drawSprite(x + ICON_X_MARGIN_INAPP, y + HEIGHT_OF_STRIP_INAPP / 2,
				ICON_WIDTH_INAPP, ICON_HEIGHT_INAPP, Assets.pearlsIcon);
	}

	/**
	 * Writes the pack amount and its USD cost on one strip, the cost 80 units to the right of the
	 * amount.
	 */
	public void drawStripTextInApp(int k, float x, float y) {
		Assets.glTextLarge.begin(0, 0, 0, 1);
		Assets.glTextLarge.setScale(0.45f);

		Assets.glTextLarge.draw(inAppPackages.getPackageAmount(k + 1) + "",
				x + TEXT_X_MARGIN_INAPP, y + HEIGHT_OF_STRIP_INAPP - MARGIN_FONT_INAPP);
		Assets.glTextLarge.draw("$" + inAppPackages.getPackageCost(k + 1) + " USD", x
				+ TEXT_X_MARGIN_INAPP + COLUMN_MARGIN, y + HEIGHT_OF_STRIP_INAPP
				- MARGIN_FONT_INAPP);
		Assets.glTextLarge.end();
	}

	/**
	 * Strip k sits (k + 1) * 36 below y, so with y 243 the strips land at y 207, 171, 135, 99 and
	 * 63, under the heading at y 253.
	 */
	public void presentPageInApp(int x, int y) {

		batcher.drawSprite(240, y + 10,
				WIDTH_OF_INAPP_HEAD, HEIGHT_OF_INAPP_HEAD, Assets.buyPearlsHead);

		for (int k = 0; k < 5; k++) {

			drawStripInApp(k, x + MARGIN_BW_STRIP_X_INAPP, y - (k + 1)
					* (HEIGHT_OF_STRIP_INAPP + MARGIN_BW_STRIP_Y_INAPP));

		}

	}

	public void presentPageTextInApp(int x, int y) {
		for (int k = 0; k < 5; k++) {
			drawStripTextInApp(k, x + MARGIN_BW_STRIP_X_INAPP, y - (k + 1)
					* (HEIGHT_OF_STRIP_INAPP + MARGIN_BW_STRIP_Y_INAPP));

		}

	}

	/**
	 * Draws in layers: backgrounds, then one itemsTank batch with the preview, strips, buttons and
	 * arrows, then glText strings, then overlays with their text. Text is drawn between batches,
	 * after endBatch, so it lands on top of the sprites.
	 */
	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);

		batcher.beginBatch(Assets.background_shop);

		batcher.drawSprite(240, 160, 480, 320,
				Assets.backgroundRegion_shop);

		batcher.endBatch();
		batcher.beginBatch(Assets.backgrounds);

		// Tank background
		batcher.drawSprite(POSITION_X_BG, POSITION_Y_BG, WIDTH_BG, HEIGHT_BG,
				Assets.tanks_cropped[currentTank]);

		batcher.endBatch();
		// Alpha blending is enabled after the opaque backgrounds and disabled at the end of the
		// frame.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(Assets.itemsTank);
		selectedItem(currentTank);

		batcher.drawSprite(SHOPBAR_X, SHOPBAR_Y, SHOPBAR_WIDTH, SHOPBAR_HEIGHT,
				Assets.shopBar);
		presentPage(POSITION_X_STRIPBOX, POSITION_Y_STRIPBOX);

		// With pending unbought selections, buy-items and select are drawn side by side and select
		// is moved to x 301. Otherwise select alone is moved to x 242.
		if (tanks[currentTank].isPurchased) {
			boolean isNothingSelected = false;

			for (short j = 0; j < NO_OF_ITEMS_IN_A_PAGE; j++) {
				if (selected[currentTank][j]
						&& !tanks[currentTank].tankObj[getObjectIdFromItemId(
								currentTank, j)].isPurchased) {
					isNothingSelected = false;
					break;
				}
				isNothingSelected = true;

			}

			if (!isNothingSelected) {
				selectButton.position.x = SELECT_BUTTON_X + 58;
				batcher.drawSprite(buyItemsButton.position.x,
						buyItemsButton.position.y, buyItemsButton.bounds.width,
						buyItemsButton.bounds.height, Assets.buyItemButton);
				batcher.drawSprite(selectButton.position.x,
						selectButton.position.y, selectButton.bounds.width,
						selectButton.bounds.height, Assets.selectTankButton);
			} else {
				selectButton.position.x = BUY_TANK_BUTTON_X + 58;
				batcher.drawSprite(selectButton.position.x,
						selectButton.position.y, selectButton.bounds.width,
						selectButton.bounds.height, Assets.selectTankButton);
			}
		} else {

			batcher.drawSprite(buyTankButton.position.x, buyTankButton.position.y,
					buyTankButton.bounds.width, buyTankButton.bounds.height,
					Assets.buyTankButton);
		}

		batcher.drawSprite(backButton.position.x, backButton.position.y,
				backButton.bounds.width, backButton.bounds.height,
				Assets.backShopButton);
		// Draws the backing for the pearl count 10 units left of where the count text is centred.
		batcher.drawSprite(PEARL_COUNT_X - PEARL_COUNT_COVER_MARGIN, PEARL_COUNT_Y,
				120, 25, Assets.pearlCountCoverShop);

		// Arrows
		if ((pageEdge == 1)
				|| (currentPage == 1)) {
			// The next arrow reuses the left-arrow sprite with a negative width. Page 1 or a tap
			// before it shows only next; the last page or a tap past it shows only previous.
			batcher.drawSprite(POSITION_X_NEXT, POSITION_Y_NEXT, -BUTTON_WIDTH,
					BUTTON_HEIGHT, Assets.left);
		} else if ((pageEdge == -1)
				|| (currentPage == NO_OF_PAGE)) {
			batcher.drawSprite(POSITION_X_PREVIOUS, POSITION_Y_PREVIOUS, BUTTON_WIDTH,
					BUTTON_HEIGHT, Assets.left);
		} else if (pageEdge == 0) {
			batcher.drawSprite(POSITION_X_NEXT, POSITION_Y_NEXT, -BUTTON_WIDTH,
					BUTTON_HEIGHT, Assets.left);
			batcher.drawSprite(POSITION_X_PREVIOUS, POSITION_Y_PREVIOUS, BUTTON_WIDTH,
					BUTTON_HEIGHT, Assets.left);
		}
		batcher.endBatch();

		// Item prices are drawn after the batch ends so they sit above the strip thumbnails.
		presentPageText(POSITION_X_STRIPBOX, POSITION_Y_STRIPBOX);
		Assets.glTextLarge.begin(1, 1, 1, 1);
		Assets.glTextLarge.setScale(0.5f);
		Assets.glTextLarge.drawC("" + Config.gameAttribute.pearlCount, PEARL_COUNT_X, PEARL_COUNT_Y);
		Assets.glTextLarge.end();

		batcher.beginBatch(Assets.items);
		Assets.font.drawText(batcher, " ", 470, 10, 10);

		// The alert takes priority: while it shows, the pearl-pack panel is not drawn even if its
		// flag is set.
		if (isShowingAlert) {
			presentAlertPaused();

		} else if (Config.inAppPurchase.isShowingInAppWindow) {
			presentInApp();
		}

		batcher.endBatch();
		if (isShowingAlert) {
			presentAlertText();
		} else if (Config.inAppPurchase.isShowingInAppWindow) {
			presentPageTextInApp(POSITION_X_STRIPBOX_INAPP + 77, POSITION_Y_STRIPBOX_INAPP
					+ 42);
		} else if (Config.inAppPurchase.isShowingInAppWindow) {
			presentPageTextInApp(POSITION_X_STRIPBOX_INAPP + 77, POSITION_Y_STRIPBOX_INAPP
					+ 42);
		}

		gl.glDisable(GL10.GL_BLEND);

	}

	/**
	 * Saves settings when the app pauses, under the same gameLevel rule as select.
	 */
	@Override
	public void pause() {
		if (Config.gameAttribute.gameLevel != 0) {
			Settings.save(game.getFileIO());
		}
	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	/**
	 * Device back behaves like the back button: pending selections are refunded and the screen
	 * returns to where the shop was opened from.
	 */
	@Override
	public GLScreen back() {

		resetShop();
		return Config.gameAttribute.isShopfromMenu ? new MainMenuScreen(game) : new MissionScreen(
				game);
	}

	@Override
	public void keyDown() {

	}

}
