/*
 * Walks the menus through StartTest's tap, pressBack and frame helpers, checking both the screen
 * reached and the Config values each step changes. Before each test, the state of a new player is
 * reset: first level played, no pearls, sound on, and zeroed pet and statistics tables. screen
 * asserts the exact class of the current screen and returns it. mission goes from the menu through
 * the level selection. buyPearls takes one pearl window from opening to a paid purchase.
 */
package com.zentedex.androidgames.tapafish;

import static com.zentedex.androidgames.tapafish.StartTest.behindTheFullGameCheck;
import static com.zentedex.androidgames.tapafish.StartTest.frame;
import static com.zentedex.androidgames.tapafish.StartTest.mediaPlayer;
import static com.zentedex.androidgames.tapafish.StartTest.pressBack;
import static com.zentedex.androidgames.tapafish.StartTest.start;
import static com.zentedex.androidgames.tapafish.StartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zentedex.androidgames.framework.Screen;
import com.zentedex.androidgames.framework.inapp3.IabHelper;
import com.zentedex.androidgames.framework.inapp3.inAppPackages;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menus and the back key, followed from FishTank as a player taps them. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w800dp-h480dp-land")
public class MenuTest {
	/**
	 * Values levelType gives a level below maxlevelPlayed and the level equal to it, as the tests
	 * with maxlevelPlayed 3 show.
	 */
	static final int PLAYED = 2, UNLOCKED = 1;

	@Before
	public void newPlayer() {
		behindTheFullGameCheck();
		// Config is static, so every field a test changes must be reset here or it carries into
		// the next test.
		Config.gameAttribute.maxlevelPlayed = 1;
		Config.gameAttribute.pearlCount = 0;
		Config.gameAttribute.soundEnable = true;
		// Clears every row of the pet choices and of the per-level statistics.
		for (int[] row : Config.gameAttribute.petsIndex)
			Arrays.fill(row, 0);
		for (int[] row : Config.gameAttribute.userData)
			Arrays.fill(row, 0);
	}

	static Screen screen(FishTank game, Class<?> type) {
		// Compares classes exactly, so a subclass of the expected screen fails the check.
		assertEquals(type, game.getCurrentScreen().getClass());
		return game.getCurrentScreen();
	}

	/** Opens the level's MissionScreen from the menu through the level selection. */
	static MissionScreen mission(FishTank game, float x, float y) {
		// 240, 132 is Play on the menu; x, y then picks the level's button.
		tap(game, 240, 132);
		tap(game, x, y);
		return (MissionScreen) screen(game, MissionScreen.class);
	}

	@Test
	public void theMenuButtonsOpenTheirScreensAndTheBackKeyReturns() {
		// Level 3 is the highest played, for the Play check below.
		Config.gameAttribute.maxlevelPlayed = 3;
		FishTank game = start();
		tap(game, 129, 115);
		screen(game, ProfileScreen.class);
		pressBack(game);
		tap(game, 351, 115);
		screen(game, ShopScreen.class);
		// Opened from the menu, the shop sets isShopfromMenu; opened from a mission it leaves it
		// false.
		assertTrue(Config.gameAttribute.isShopfromMenu);
		pressBack(game);
		tap(game, 351, 145);
		screen(game, GameScreen.class);
		// The practice button starts GameScreen with level 0.
		assertEquals(0, Config.gameAttribute.gameLevel);
		pressBack(game);
		screen(game, MainMenuScreen.class);

		// After practice, Play picks up the highest level played.
		tap(game, 240, 132);
		LevelSelectionScreen levels = (LevelSelectionScreen) screen(game, LevelSelectionScreen.class);
		assertEquals(3, Config.gameAttribute.gameLevel);
		// Level 3, index 2, is unlocked but not yet played.
		assertEquals(UNLOCKED, levels.levelType[2]);
		pressBack(game);

		// After enableCompleteGame, the tap at 240, 75, which opens the upgrade elsewhere, leaves
		// the menu in place.
		inAppPackages.enableCompleteGame();
		tap(game, 240, 75);
		screen(game, MainMenuScreen.class);
	}

	@Test
	public void theSoundButtonSavesItsSettingAndTheMusicFollowsItAndNoKeepsTheGameOpen() throws Exception {
		FishTank game = start();
		// The sound button at 18, 18 turns sound off and saves it: Settings.load reads false back
		// over the true set in memory.
		tap(game, 18, 18);
		assertFalse(Config.gameAttribute.soundEnable);
		Config.gameAttribute.soundEnable = true;
		Settings.load(game.getFileIO());
		assertFalse(Config.gameAttribute.soundEnable);
		// Practice plays no music while sound is off. Turning sound back on starts the music
		// there, and leaving with back stops it.
		tap(game, 351, 145);
		assertFalse(mediaPlayer().isPlaying());
		pressBack(game);
		tap(game, 18, 18);
		tap(game, 351, 145);
		assertTrue(mediaPlayer().isPlaying());
		pressBack(game);
		assertFalse(mediaPlayer().isPlaying());

		MainMenuScreen menu = (MainMenuScreen) screen(game, MainMenuScreen.class);
		// Back on the menu asks to exit. No, at 305, 137, clears the alert and leaves the game
		// running.
		pressBack(game);
		assertEquals(1, menu.isShowingConfirmationAlert);
		tap(game, 305, 137);
		assertEquals(0, menu.isShowingConfirmationAlert);
		assertFalse(game.isFinishing());
	}

	@Test
	public void aPlayedOrUnlockedLevelOpensItsMissionsAndOthersDoNothing() {
		Config.gameAttribute.maxlevelPlayed = 3;
		FishTank game = start();
		tap(game, 240, 132);
		LevelSelectionScreen levels = (LevelSelectionScreen) screen(game, LevelSelectionScreen.class);
		// Level 2 lies below the highest played, so it counts as played.
		assertEquals(PLAYED, levels.levelType[1]);
		// Level 4's button lies beyond the highest played; neither it nor the tap at 94, 141
		// changes the screen.
		tap(game, 313, 201);
		tap(game, 94, 141);
		assertSame(levels, game.getCurrentScreen());

		// Level 2's button opens its missions with gameLevel 2, and level 3's button at 240, 201
		// does the same with 3.
		tap(game, 167, 201);
		screen(game, MissionScreen.class);
		assertEquals(2, Config.gameAttribute.gameLevel);
		pressBack(game);
		tap(game, 240, 201);
		screen(game, MissionScreen.class);
		assertEquals(3, Config.gameAttribute.gameLevel);
		// From the missions, 83, 282 returns to the level selection, and 83, 288 goes from there
		// to the menu.
		tap(game, 83, 282);
		screen(game, LevelSelectionScreen.class);
		tap(game, 83, 288);
		screen(game, MainMenuScreen.class);
	}

	@Test
	public void theMissionScreenRevealsItsMissionsAndItsButtonsLeadOnBeforePetsUnlock() {
		FishTank game = start();
		// 94, 201 is level 1's button.
		MissionScreen missions = mission(game, 94, 201);
		// Level 1 has four missions: one strip more each time the last one has grown.
		for (int shown = missions.tweenStrip.getCount(); shown < 5; shown++) {
			// Each 0.25 s present lets the current strip finish, so the count rises by one until
			// it reaches 5, and one more present leaves it at 5.
			missions.present(0.25f);
			assertEquals(shown + 1, missions.tweenStrip.getCount());
		}
		missions.present(0.25f);
		assertEquals(5, missions.tweenStrip.getCount());

		// On level 1, 398, 107 gives alert 2 instead of the PetScreen it opens from level 4, and
		// 240, 137 dismisses it.
		tap(game, 398, 107);
		assertEquals(2, missions.isShowingAlert);
		tap(game, 240, 137);
		assertEquals(0, missions.isShowingAlert);

		// The help button here opens HelpScreen on page 2, and 83, 290 comes back to the missions.
		tap(game, 396, 188);
		HelpScreen help = (HelpScreen) screen(game, HelpScreen.class);
		assertEquals(2, help.currentPage);
		tap(game, 83, 290);
		screen(game, MissionScreen.class);
		// 398, 136 opens the shop and back returns here. Play at 396, 58 goes straight into level
		// 1, and back returns here from there too.
		tap(game, 398, 136);
		screen(game, ShopScreen.class);
		assertFalse(Config.gameAttribute.isShopfromMenu);
		pressBack(game);
		tap(game, 396, 58);
		screen(game, GameScreen.class);
		pressBack(game);
		screen(game, MissionScreen.class);
	}

	@Test
	public void fromLevelFourPlayAsksAboutPetsAndBuyPetsOpensThePetShop() {
		// From level 4, Play with no pet chosen asks for confirmation instead of starting.
		Config.gameAttribute.maxlevelPlayed = 4;
		FishTank game = start();
		MissionScreen missions = mission(game, 313, 201);
		tap(game, 396, 58);
		assertEquals(1, missions.isShowingConfirmationAlert);
		// No closes it. Buy pets at 398, 107 then opens PetScreen.
		tap(game, 305, 137);
		assertEquals(0, missions.isShowingConfirmationAlert);
		tap(game, 398, 107);
		screen(game, PetScreen.class);
		pressBack(game);
		// Yes at 175, 137 starts the level without pets.
		tap(game, 396, 58);
		tap(game, 175, 137);
		screen(game, GameScreen.class);
		pressBack(game);
		// With a pet in level 4's first slot, index 3, Play goes straight into the game.
		Config.gameAttribute.petsIndex[3][0] = 1;
		tap(game, 396, 58);
		screen(game, GameScreen.class);

		// Past the free levels without the full game, the missions give way to the upgrade.
		Config.gameAttribute.gameLevel = 6;
		// The upgrade shows only after a frame has run on the new MissionScreen.
		game.setScreen(new MissionScreen(game));
		frame(game);
		screen(game, GameUpgradeScreen.class);
	}

	@Test
	public void theHelpTabsAndTheirPagesTurnAndPlayOpensTheLevels() {
		FishTank game = start();
		tap(game, 129, 145);
		HelpScreen help = (HelpScreen) screen(game, HelpScreen.class);
		// 42, 115 turns the sub page back and 437, 115 forward. Three forward taps from 1 stop at
		// 3 rather than 4.
		tap(game, 42, 115);
		assertEquals(1, help.subPage);
		tap(game, 437, 115);
		tap(game, 437, 115);
		tap(game, 437, 115);
		assertEquals(3, help.subPage);
		tap(game, 42, 115);
		assertEquals(2, help.subPage);
		// A tab along y 234 picks a page and resets the sub page, which the forward tap then
		// moves. The sub page is 1 afterwards on page 2 and 2 on page 4; 398 opens page 5.
		tap(game, 158, 234);
		tap(game, 437, 115);
		assertEquals(2, help.currentPage);
		assertEquals(1, help.subPage);
		tap(game, 318, 234);
		tap(game, 437, 115);
		assertEquals(4, help.currentPage);
		assertEquals(2, help.subPage);
		tap(game, 398, 234);
		assertEquals(5, help.currentPage);
		// 83, 290 returns to the menu, while Play at 400, 290 on the help screen opens the level
		// selection.
		tap(game, 83, 290);
		screen(game, MainMenuScreen.class);
		tap(game, 129, 145);
		tap(game, 400, 290);
		screen(game, LevelSelectionScreen.class);
	}

	@Test
	public void theProfileTotalsEveryLevelsStatistics() {
		// Two levels' rows: column 0 sums 2 + 3 = 5 and column 5 sums 65 + 60 = 125.
		Config.gameAttribute.userData[0][0] = 2;
		Config.gameAttribute.userData[1][0] = 3;
		Config.gameAttribute.userData[0][5] = 65;
		Config.gameAttribute.userData[1][5] = 60;
		FishTank game = start();
		tap(game, 129, 115);
		ProfileScreen profile = (ProfileScreen) screen(game, ProfileScreen.class);
		assertEquals(5, profile.total[0]);
		assertEquals(125, profile.total[5]);
		// 80, 287 on the profile returns to the menu.
		tap(game, 80, 287);
		screen(game, MainMenuScreen.class);
	}

	@Test
	public void anUnpaidUpgradeChangesNothingAndBackReturnsWhereItWasOpened() {
		FishTank game = start();
		// 240, 50 on the upgrade starts the purchase. With the store not paying, the full game
		// stays off, no async work runs and no alert is left.
		tap(game, 240, 75);
		GameUpgradeScreen upgrade = (GameUpgradeScreen) screen(game, GameUpgradeScreen.class);
		tap(game, 240, 50);
		frame(game);
		assertFalse(Config.inAppPurchase.isFullGame);
		assertFalse(game.isAsyncRunning);
		assertEquals(0, upgrade.isShowingAlert);
		pressBack(game);
		screen(game, MainMenuScreen.class);

		// From the level selection, 240, 141 also opens the upgrade. Its back button at 80, 286
		// returns there rather than to the menu.
		tap(game, 240, 132);
		tap(game, 240, 141);
		screen(game, GameUpgradeScreen.class);
		tap(game, 80, 286);
		screen(game, LevelSelectionScreen.class);
	}

	@Test
	public void theResultsAndTheEndOfTheGameLeadBackToTheMainMenu() {
		FishTank game = start();
		// Back on the results leads to the menu.
		game.setScreen(new PerformanceScreen(game));
		pressBack(game);
		screen(game, MainMenuScreen.class);
		// With gameLevel 11, back from the completion screen and a tap at 240, 120 after a frame
		// both return to the menu.
		Config.gameAttribute.gameLevel = 11;
		game.setScreen(new LevelCompletionScreen(game));
		pressBack(game);
		screen(game, MainMenuScreen.class);
		game.setScreen(new LevelCompletionScreen(game));
		frame(game);
		tap(game, 240, 120);
		screen(game, MainMenuScreen.class);
	}

	/** Opens the pearl window at x, y, closes it with its cross, opens it again and buys its first package. */
	static void buyPearls(FishTank game, float x, float y) {
		tap(game, x, y);
		assertTrue(Config.inAppPurchase.isShowingInAppWindow);
		// 387, 258 is the window's cross.
		tap(game, 387, 258);
		assertFalse(Config.inAppPurchase.isShowingInAppWindow);
		tap(game, x, y);
		int pearls = Config.gameAttribute.pearlCount;
		// 240, 222 is the first package's strip. With the store paying, the purchase adds 15000
		// pearls by the next frame and closes the window.
		tap(game, 240, 222);
		frame(game);
		assertEquals(pearls + 15000, Config.gameAttribute.pearlCount);
		assertFalse(Config.inAppPurchase.isShowingInAppWindow);
	}

	@Test
	public void everyPearlWindowClosesWithItsCrossAndItsStripsStartAPurchase() {
		// The store pays throughout, so every buyPearls purchase succeeds.
		IabHelper.setStorePays(true);
		// Level 4 played makes the level 4 missions and their pet screen reachable.
		Config.gameAttribute.maxlevelPlayed = 4;
		FishTank game = start();
		tap(game, 129, 115);
		// The pearl window opens at 410, 287 on the profile and at 408, 281 in the shop, the
		// missions and the pets.
		buyPearls(game, 410, 287);
		pressBack(game);
		tap(game, 351, 115);
		buyPearls(game, 408, 281);
		pressBack(game);
		mission(game, 313, 201);
		buyPearls(game, 408, 281);
		tap(game, 398, 107);
		screen(game, PetScreen.class);
		buyPearls(game, 408, 281);
		pressBack(game);
		// Back at the level selection, its window at 408, 287 also closes with the cross.
		tap(game, 83, 282);
		tap(game, 408, 287);
		tap(game, 387, 258);
		assertFalse(Config.inAppPurchase.isShowingInAppWindow);
	}

	@Test
	public void aPearlWindowLeftOpenWithTheBackKeyDoesNotCoverTheProfile() {
		FishTank game = start();
		// Back leaves the level selection while its window is still flagged open. The profile
		// opened next must still answer its back button at 80, 287.
		tap(game, 240, 132);
		tap(game, 408, 287);
		assertTrue(Config.inAppPurchase.isShowingInAppWindow);
		pressBack(game);
		screen(game, MainMenuScreen.class);
		tap(game, 129, 115);
		screen(game, ProfileScreen.class);
		tap(game, 80, 287);
		screen(game, MainMenuScreen.class);
	}
}
