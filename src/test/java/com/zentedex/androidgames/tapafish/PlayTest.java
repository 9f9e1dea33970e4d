/*
 * Plays levels from MissionScreen to the results through taps on the game view. Game time advances
 * with run, which calls the current screen's update and present directly instead of going through
 * frame. Tank positions are in world units, and tapTank multiplies them by 32 into touch points,
 * so the 15 x 10 tank spans a 480 x 320 view. set writes private int counters through reflection,
 * and grow feeds a guppy directly. Before each test, reset clears the static player state;
 * PetsTest reuses it.
 */
package com.zentedex.androidgames.tapafish;

import static com.zentedex.androidgames.tapafish.StartTest.behindTheFullGameCheck;
import static com.zentedex.androidgames.tapafish.StartTest.frame;
import static com.zentedex.androidgames.tapafish.StartTest.pressBack;
import static com.zentedex.androidgames.tapafish.StartTest.start;
import static com.zentedex.androidgames.tapafish.StartTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zentedex.androidgames.framework.Screen;
import com.zentedex.androidgames.framework.util.Vector2;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A level as a player plays it: MissionScreen's Play, the ready panel, the tank's jobs through taps
 * on the game view, then the results. Game time passes through the screen's own update and present.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w800dp-h480dp-land")
public class PlayTest {
	/**
	 * x positions of the top bar's buttons in world units, plus the bar's y. A tap at GUPPY, BAR
	 * buys a guppy, QUALITY and QUANTITY raise the food upgrades, CARNIVORE adds a carnivore and
	 * LASER raises the laser.
	 */
	static final float GUPPY = 3.57f, QUALITY = 5.52f, QUANTITY = 7.49f, CARNIVORE = 9.5f, LASER = 11.42f, BAR = 9.11f;

	@Before
	public void reset() {
		// Config and its fields are static, so each value a test changes is reset here before the
		// next one.
		behindTheFullGameCheck();
		Config.gameAttribute.maxlevelPlayed = 1;
		Config.gameAttribute.pearlCount = 0;
		for (int[] pets : Config.gameAttribute.petsIndex)
			Arrays.fill(pets, 0);
	}

	/** MissionScreen's Play (and Yes where no pet is chosen), then a tap on the ready panel. */
	static World play(FishTank game, int level) {
		Config.gameAttribute.gameLevel = level;
		game.setScreen(new MissionScreen(game));
		// 396, 58 is Play. Without pets on level 4 or later it raises a confirmation, answered Yes
		// at 175, 137, before the ready panel takes the tap at 240, 160.
		tap(game, 396, 58);
		if (game.getCurrentScreen() instanceof MissionScreen)
			tap(game, 175, 137);
		tap(game, 240, 160);
		// The cast fails if the taps led anywhere but a GameScreen.
		return screen(game).world;
	}

	static GameScreen screen(FishTank game) {
		return (GameScreen) game.getCurrentScreen();
	}

	/** Lets game time pass: the current screen's update and present with 1/60 s, as each frame does. */
	static void run(FishTank game, int frames) {
		for (int i = 0; i < frames; i++) {
			Screen screen = game.getCurrentScreen();
			// 1/60 s per step, so 60 steps are one second of game time.
			screen.update(1 / 60f);
			screen.present(1 / 60f);
		}
	}

	/** Taps the tank at x, y in world units (15 x 10). */
	static void tapTank(FishTank game, float x, float y) {
		// 32 pixels per unit, so a tap at 10, 5 lands at 320, 160.
		tap(game, x * 32, y * 32);
	}

	/** Sets a private counter where reaching it would take minutes of play. */
	static void set(Object object, String name, int value) throws Exception {
		// getDeclaredField finds only fields declared on the object's own class. setInt accepts
		// int fields and wider primitive types and throws on others.
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.setInt(object, value);
	}

	/** Feeds a guppy where growing it by taps would take minutes: 4 plain foods make it large, 8 very large. */
	static void grow(Glumpy guppy, int foods) {
		for (int i = 0; i < foods; i++)
			guppy.hitFood(1);
	}

	@Test
	public void theReadyPanelWaitsForATapThenTheLevelRunsAndItsClockStarts() {
		FishTank game = start();
		game.setScreen(new MissionScreen(game));
		// Play leads to the ready panel. Two seconds pass and a tap outside it, at 20, 20, leave
		// it waiting with the clock at 0.
		tap(game, 396, 58);
		GameScreen screen = screen(game);
		run(game, 120);
		tap(game, 20, 20);
		assertEquals(GameScreen.GAME_READY, screen.state);
		assertEquals(0, screen.world.stateTime, 0);

		// The tap at 240, 160 starts the level. 190 frames are about 3.17 s, shown as 00:03.
		tap(game, 240, 160);
		run(game, 190);
		assertEquals(GameScreen.GAME_RUNNING, screen.state);
		assertEquals("00:03", screen.timeString);
	}

	@Test
	public void aTapInTheWaterDropsFoodAndHungryGuppiesEatGrowAndStarve() {
		FishTank game = start();
		World world = play(game, 1);
		// Moving every guppy to 3, 3 keeps them from eating the food at 10, 5 before it is
		// counted.
		for (Glumpy guppy : world.glumpies)
			guppy.position.set(3, 3);
		tapTank(game, 10, 5);
		tapTank(game, 12, 5); // one piece at a time
		assertEquals(1, world.food.size());
		assertEquals(195, Config.gameAttribute.amount);

		// Money enough for every food tap of the loop below.
		Config.gameAttribute.amount = 1000;
		Glumpy guppy = world.glumpies.get(0);
		// Food dropped ahead of the guppy until it has grown very large.
		for (int i = 0; i < 9000 && guppy.size < 2; i++) {
			if (world.food.isEmpty()) {
				// 1.5 ahead in the direction the guppy swims, or the middle of the tank when that
				// point would fall within 1 of either side wall.
				float x = guppy.position.x + (guppy.velocity.x < 0 ? -1.5f : 1.5f);
				tapTank(game, x < 1 || x > 14 ? 7.5f : x, guppy.position.y);
			}
			run(game, 1);
		}
		// Size 2 is very large, which grow's rule reaches after 8 foods, hence at least 8 eaten.
		assertEquals(2, guppy.size);
		assertTrue(Config.gameAttribute.noOfFoodEaten >= 8);

		// Without more food the guppy starves within 1200 frames, 20 s.
		for (int i = 0; i < 1200 && guppy.state != 3; i++)
			run(game, 1);
		assertEquals(3, guppy.state); // starved
	}

	@Test
	public void grownFishDropCoinsAndATappedCoinPaysWhenItReachesTheTopBar() {
		FishTank game = start();
		World world = play(game, 2);
		// Five foods make the first guppy large and ten make the second very large. With a
		// carnivore bought too, 300 frames (5 s) bring one silver coin, one gold coin and one
		// diamond.
		grow(world.glumpies.get(0), 5);
		grow(world.glumpies.get(1), 10);
		Config.gameAttribute.amount = 1000;
		tapTank(game, CARNIVORE, BAR);
		run(game, 300);
		assertEquals(1, Config.gameAttribute.noOfSilverCoinDropped);
		assertEquals(1, Config.gameAttribute.noOfGoldCoinDropped);
		assertEquals(1, Config.gameAttribute.noOfDiamondDropped);

		Coin coin = world.coins.get(0);
		tapTank(game, coin.position.x, coin.position.y);
		assertEquals(0, Config.gameAttribute.amount); // paid on arrival at the top bar
		// 150 frames let the coin reach the bar, after which the score shows exactly its value.
		run(game, 150);
		assertEquals(coin.coinValue() + "", screen(game).scoreString);
	}

	@Test
	public void theTopBarSellsWhatTheLevelAndTheShopsStageAllowWhileTheMoneySuffices() {
		FishTank game = start();
		World world = play(game, 2);
		for (int i = 0; i < 3; i++)
			tapTank(game, GUPPY, BAR); // the third one finds no money left
		// Two bought and then no money left make four, so level 2 starts with two guppies.
		assertEquals(4, world.glumpies.size());
		Config.gameAttribute.amount = 3000;
		run(game, 1);
		tapTank(game, QUALITY, BAR); // not before the shop's stage 3
		assertEquals(4, world.glumpies.size());
		assertEquals(1, Upgrades.foodLevel);

		// Once a guppy is very large, quality, quantity and the carnivore sell, costing 3000 -
		// 1500 = 1500 together.
		grow(world.glumpies.get(0), 10);
		tapTank(game, QUALITY, BAR);
		tapTank(game, QUANTITY, BAR);
		tapTank(game, CARNIVORE, BAR);
		tapTank(game, LASER, BAR); // level 2 sells no laser
		assertEquals(2, Upgrades.foodLevel);
		assertEquals(2, Upgrades.foodQuantity);
		assertEquals(1, world.carnFishes.size());
		assertEquals(1, Upgrades.laserType);
		assertEquals(1500, Config.gameAttribute.amount);
	}

	@Test
	public void aliensComeAfterAWarningAndTapsHitThemWithTheLasersDamageTillTheyDropTheirJewel() throws Exception {
		FishTank game = start();
		World world = play(game, 4);
		grow(world.glumpies.get(0), 10);
		Config.gameAttribute.amount = 2000;
		tapTank(game, CARNIVORE, BAR); // opens the laser's stage on level 4
		tapTank(game, LASER, BAR);
		// One tap at this damage takes an alien from 2000 to 1800 health.
		assertEquals(200, world.laser.getDamage());
		set(world, "alienWaitTime", 301);
		// alienWaitTime 301 brings the wave close: two frames later the warning is the latest
		// alert, and 305 more frames bring one alien.
		run(game, 2);
		assertEquals("Enemy approaching!!", world.gameAlerts.get(world.gameAlerts.size() - 1).getAlertText());
		run(game, 305);
		assertEquals(1, world.aliens.size());

		// The wave may bring the alien in beside the two fish, which it would eat before the taps
		// kill it: it is moved to the corner of the water farthest from them.
		Alien alien = world.aliens.get(0);
		float clearest = 0;
		// Keeps the corner whose nearer fish is farthest: clearance is the distance to the closer
		// of the two fish, and the largest wins.
		for (Vector2 corner : new Vector2[] { new Vector2(2, 2), new Vector2(13, 2), new Vector2(2, 6), new Vector2(13, 6) }) {
			float clearance = Math.min(corner.dist(world.glumpies.get(0).position), corner.dist(world.carnFishes.get(0).position));
			if (clearance > clearest) {
				clearest = clearance;
				alien.position.set(corner);
			}
		}
		run(game, 1);
		tapTank(game, alien.position.x, alien.position.y);
		assertEquals(1800, alien.health);
		int jewels = Config.gameAttribute.noOfDiamondDropped;
		// 1800 health at 200 a tap needs 9 taps, well within the 20, and the kill drops one more
		// jewel.
		for (int i = 0; i < 20 && !world.aliens.isEmpty(); i++)
			tapTank(game, alien.position.x, alien.position.y);
		assertEquals(1, Config.gameAttribute.noOfAlienKilled);
		assertEquals(jewels + 1, Config.gameAttribute.noOfDiamondDropped);

		// Goblins release balls; a ball shot down drops an emerald.
		Config.inAppPurchase.isFullGame = true;
		// The full game set just above is what lets level 6 start.
		world = play(game, 6);
		set(world, "alienWaitTime", 0);
		// alienWaitTime 0 brings the goblin within one frame.
		run(game, 1);
		set(world.aliens.get(0), "waitForBalls", 1);
		// waitForBalls 1 makes the goblin release its ball on this frame, second in the aliens
		// list.
		run(game, 1);
		Alien ball = world.aliens.get(1);
		assertEquals(4, ball.alienType);
		// A ball aims at a point in the water (15 x 7.8), so from its top right corner it heads down.
		for (int i = 0; i < 20; i++)
			assertTrue(new Alien(15, 8, 4).velocity.y < 0);
		// At most 5 taps, stopping once the ball is destroyed.
		for (int i = 0; i < 5 && !ball.destroyMe; i++)
			tapTank(game, ball.position.x, ball.position.y);
		assertEquals(1, Config.gameAttribute.noOfEmeraldDropped);

		// A zombie turns the fish it meets into another zombie.
		world = play(game, 9);
		set(world, "alienWaitTime", 0);
		// alienWaitTime 0 brings level 9's alien. Set on the first guppy's spot, it turns the fish
		// within three frames, and the alien count passes two.
		run(game, 2);
		Glumpy fish = world.glumpies.get(0);
		world.aliens.get(0).position.set(fish.position);
		run(game, 3);
		assertTrue(fish.convertMe);
		assertFalse(world.glumpies.contains(fish));
		assertTrue(world.aliens.size() > 2);
	}

	@Test
	public void everyMissionDoneEndsTheLevelAndOkOpensTheResults() {
		FishTank game = start();
		World world = play(game, 1);
		GameScreen screen = screen(game);
		// Two guppies bought complete level 1's first mission on the next frame.
		tapTank(game, GUPPY, BAR);
		tapTank(game, GUPPY, BAR);
		run(game, 1);
		assertArrayEquals(new boolean[] { true, false, false, false }, world.missionIndex);

		// The counters for the other missions are set directly. The loop runs until the level
		// leaves GAME_RUNNING, at most 3000 frames (50 s).
		Config.gameAttribute.noOfLargeGlumpyFish = 2;
		Config.gameAttribute.noOfGoldCoinCollected = 4;
		Config.gameAttribute.amount = 1000;
		for (int i = 0; i < 3000 && screen.state == GameScreen.GAME_RUNNING; i++)
			run(game, 1);
		assertArrayEquals(new boolean[] { true, true, true, true }, world.missionIndex);
		assertEquals(GameScreen.GAME_PAUSED_ALERT, screen.state);
		// 20 frames pass before Ok at 240, 139, then a frame switches to the results.
		run(game, 20);
		tap(game, 240, 139);
		frame(game);
		assertEquals(PerformanceScreen.class, game.getCurrentScreen().getClass());
	}

	/**
	 * gameLevel is set before the screen is made so that the new screen reads it.
	 */
	static PerformanceScreen results(FishTank game, int level) {
		Config.gameAttribute.gameLevel = level;
		game.setScreen(new PerformanceScreen(game));
		return (PerformanceScreen) game.getCurrentScreen();
	}

	@Test
	public void theResultsFillThePearlJarOnceAndLeadToTheNextLevelARetryOrTheMenu() {
		FishTank game = start();
		// Level 5 results for a player whose highest level is 5, with 100 pearls, timeOfPlay 250
		// and 3 large guppies.
		Config.gameAttribute.maxlevelPlayed = 5;
		Config.gameAttribute.pearlCount = 100;
		Config.gameAttribute.timeOfPlay = 250;
		Config.gameAttribute.noOfLargeGlumpyFish = 3;
		PerformanceScreen results = results(game, 5);
		// Read once the screen is set. After 40 frames the jar shows that many pearls and the
		// total holds 100 plus it. Level 6 is open, and level 5's row, userData[4], holds the 3
		// guppies and the 250.
		int reward = PerformanceScreen.totalPearlCount;
		run(game, 40);
		assertTrue(reward > 0);
		assertEquals(reward, results.pearlCount);
		assertEquals(100 + reward, Config.gameAttribute.pearlCount);
		assertEquals(6, Config.gameAttribute.maxlevelPlayed);
		assertEquals(3, Config.gameAttribute.userData[4][0]);
		assertEquals(250, Config.gameAttribute.userData[4][5]);

		// Retry at 142, 72 undoes the reward: pearls go back to 100 and the highest level back to
		// 5.
		tap(game, 142, 72);
		assertEquals(MissionScreen.class, game.getCurrentScreen().getClass());
		assertEquals(100, Config.gameAttribute.pearlCount);
		assertEquals(5, Config.gameAttribute.maxlevelPlayed);

		// Next at 401, 281 leads from level 5 to the upgrade without the full game, from level 2
		// to level 3's missions and from level 10 to the completion screen. The menu button is at
		// 83, 281.
		results(game, 5);
		tap(game, 401, 281);
		assertEquals(GameUpgradeScreen.class, game.getCurrentScreen().getClass());
		results(game, 2);
		tap(game, 401, 281);
		assertEquals(MissionScreen.class, game.getCurrentScreen().getClass());
		assertEquals(3, Config.gameAttribute.gameLevel);
		results(game, 10);
		tap(game, 401, 281);
		assertEquals(LevelCompletionScreen.class, game.getCurrentScreen().getClass());
		results(game, 1);
		tap(game, 83, 281);
		assertEquals(MainMenuScreen.class, game.getCurrentScreen().getClass());
	}

	@Test
	public void whenEveryFishIsDeadTheGameIsOverWithRetryAndMenu() {
		FishTank game = start();
		play(game, 1);
		// Left alone for 700 frames (about 11.7 s), every fish dies and the game is over. Retry at
		// 342, 124 goes to the missions and 138, 124 to the menu.
		run(game, 700);
		assertEquals(GameScreen.GAME_OVER, screen(game).state);
		tap(game, 342, 124);
		assertEquals(MissionScreen.class, game.getCurrentScreen().getClass());

		play(game, 1);
		run(game, 700);
		tap(game, 138, 124);
		assertEquals(MainMenuScreen.class, game.getCurrentScreen().getClass());
	}

	@Test
	public void pauseAndTheBackKeyResumeRetryOrLeaveAfterAConfirmationAndTheMissionPanelCloses() {
		FishTank game = start();
		World world = play(game, 1);
		GameScreen screen = screen(game);
		// Pause at 436, 298: a second of frames leaves stateTime unchanged, and 240, 195 resumes.
		tap(game, 436, 298);
		float time = world.stateTime;
		run(game, 60);
		assertEquals(GameScreen.GAME_PAUSED, screen.state);
		assertEquals(time, world.stateTime, 0);
		tap(game, 240, 195);
		assertEquals(GameScreen.GAME_RUNNING, screen.state);
		// The back key toggles the pause as well.
		pressBack(game);
		assertEquals(GameScreen.GAME_PAUSED, screen.state);
		pressBack(game);
		assertEquals(GameScreen.GAME_RUNNING, screen.state);

		// The mission button at 44, 298 pauses with the mission panel, which its cross at 387, 258
		// closes.
		tap(game, 44, 298);
		assertEquals(GameScreen.GAME_PAUSED_MISSION, screen.state);
		tap(game, 387, 258);
		assertEquals(GameScreen.GAME_RUNNING, screen.state);

		tap(game, 436, 298);
		// In the pause menu, 240, 160 asks confirmation 2 to retry. No at 305, 139 keeps the
		// pause; Yes at 175, 139 returns to the missions.
		tap(game, 240, 160);
		assertEquals(2, screen.isShowingConfirmationAlert);
		tap(game, 305, 139);
		assertEquals(GameScreen.GAME_PAUSED, screen.state);
		tap(game, 240, 160);
		tap(game, 175, 139);
		assertEquals(MissionScreen.class, game.getCurrentScreen().getClass());

		play(game, 1);
		tap(game, 436, 298);
		// 240, 125 asks confirmation 1 to leave, and Yes goes to the menu.
		tap(game, 240, 125);
		assertEquals(1, screen(game).isShowingConfirmationAlert);
		tap(game, 175, 139);
		assertEquals(MainMenuScreen.class, game.getCurrentScreen().getClass());
	}

	@Test
	public void practiceHasNoMissionsSavesNothingAndBackLeavesToTheMenu() {
		FishTank game = start();
		// Practice, level 0: back before the ready tap already leaves to the menu.
		tap(game, 351, 145);
		assertEquals(0, Config.gameAttribute.gameLevel);
		pressBack(game);
		assertEquals(MainMenuScreen.class, game.getCurrentScreen().getClass());

		tap(game, 351, 145);
		tap(game, 240, 160);
		World world = screen(game).world;
		// The settings file is deleted before the game ends, so its absence after game over shows
		// practice wrote nothing.
		game.deleteFile(Settings.file);
		// Practice has no missions but does have the oyster, skeleton fish and piranha.
		assertEquals(0, world.levelDetail.NoOfMissions);
		assertNotNull(world.pets.oyster);
		assertNotNull(world.pets.skeletonFish);
		assertNotNull(world.pets.piranha);
		run(game, 700);
		assertEquals(GameScreen.GAME_OVER, screen(game).state);
		assertThrows(IOException.class, () -> game.getFileIO().readFile(Settings.file));

		// Retry, the ready tap, then the mission button at 44, 298: with no missions it asks
		// confirmation 1 to leave instead.
		tap(game, 342, 124);
		tap(game, 240, 160);
		tap(game, 44, 298);
		assertEquals(1, screen(game).isShowingConfirmationAlert);
		tap(game, 175, 139);
		assertEquals(MainMenuScreen.class, game.getCurrentScreen().getClass());
	}

	@Test
	public void aTankOfFiftySmallGuppiesAndMoreBornKeepsRunning() throws Exception {
		// Pet 4 in level 4's first slot, so Play skips the pet question and the mother guppy is in
		// the tank.
		Config.gameAttribute.petsIndex[3][0] = 4;
		FishTank game = start();
		World world = play(game, 4);
		Config.gameAttribute.amount = 5000;
		// 49 bought plus the one the level starts with make 50. fishLine 700 then brings a 51st
		// within 60 frames.
		for (int i = 0; i < 49; i++)
			tapTank(game, GUPPY, BAR);
		assertEquals(50, world.glumpies.size());
		set(world.pets.mummaGuppy, "fishLine", 700);
		run(game, 60);
		assertEquals(51, world.glumpies.size());
	}
}
