/*
 * Drives purchases from the level selection and the upgrade screen with StartTest's tap and frame
 * helpers, while IabHelper.setStorePays and setOwnedSkus decide what the store answers. Before
 * each test, behindTheFullGameCheck runs and gameLevel is set to 0. Each test then checks what the
 * purchase changes: the pearl count, the full-game flag or the level types. Two tests vary when an
 * owned full game is reported, before or after the settings load.
 */
package com.zentedex.androidgames.tapafish;

import static com.zentedex.androidgames.tapafish.StartTest.behindTheFullGameCheck;
import static com.zentedex.androidgames.tapafish.StartTest.create;
import static com.zentedex.androidgames.tapafish.StartTest.createSurface;
import static com.zentedex.androidgames.tapafish.StartTest.frame;
import static com.zentedex.androidgames.tapafish.StartTest.start;
import static com.zentedex.androidgames.tapafish.StartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zentedex.androidgames.framework.inapp3.IabHelper;
import com.zentedex.androidgames.framework.util.Rectangle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** In-app purchases through the screens, with the store stand-in. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w800dp-h480dp-land")
public class BillingTest {
	/**
	 * Level type the level selection gives a level not yet bought; the full-game test reads it for
	 * level 6.
	 */
	static final int NOT_PURCHASED = 3;

	@Before
	public void unpaidStore() {
		behindTheFullGameCheck();
		Config.gameAttribute.gameLevel = 0;
	}

	/** Opens the pearl packages of the level selection and taps the first one. */
	static void buyFirstPearlPackage(FishTank game) {
		// Only from the menu are the two taps needed: Play opens the level selection, and 408, 287
		// there opens its pearl packages.
		if (!(game.getCurrentScreen() instanceof LevelSelectionScreen)) {
			tap(game, 240, 132);
			tap(game, 408, 287);
		}
		Rectangle strip = ((LevelSelectionScreen) game.getCurrentScreen()).inAppBounds[0];
		// Taps the centre of the first package's strip, read from the screen's inAppBounds so it
		// follows the layout.
		tap(game, strip.lowerLeft.x + strip.width / 2, strip.lowerLeft.y + strip.height / 2);
		frame(game);
	}

	@Test
	public void anUnpaidPurchaseGrantsNothingAndAPaidOneAddsItsPearlsOnce() {
		FishTank game = start();
		int pearls = Config.gameAttribute.pearlCount;
		buyFirstPearlPackage(game);
		// With the store not paying, the count is unchanged and no async work is left running.
		assertEquals(pearls, Config.gameAttribute.pearlCount);
		assertFalse(game.isAsyncRunning);

		// Once the store pays, the package adds 15000 pearls by the extra frame, and the latest
		// dialog is closed.
		IabHelper.setStorePays(true);
		buyFirstPearlPackage(game);
		frame(game);
		assertEquals(pearls + 15000, Config.gameAttribute.pearlCount);
		assertFalse(game.isAsyncRunning);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aPaidFullGameUnlocksTheLevelsPastTheFreeOnes() {
		FishTank game = start();
		tap(game, 240, 132);
		// Level 6, index 5, starts unpurchased.
		assertEquals(NOT_PURCHASED, ((LevelSelectionScreen) game.getCurrentScreen()).levelType[5]);
		// Back to the menu, whose button at 240, 75 opens GameUpgradeScreen; 240, 50 there buys
		// the full game.
		tap(game, 83, 288);

		IabHelper.setStorePays(true);
		tap(game, 240, 75);
		assertEquals(GameUpgradeScreen.class, game.getCurrentScreen().getClass());
		tap(game, 240, 50);
		frame(game);
		assertTrue(Config.inAppPurchase.isFullGame);

		// The next two taps lead to a fresh level selection, where none of levels 6 to 10 may
		// still be unpurchased.
		tap(game, 240, 137);
		tap(game, 240, 132);
		int[] levelType = ((LevelSelectionScreen) game.getCurrentScreen()).levelType;
		for (int level = 6; level <= 10; level++)
			assertNotEquals(NOT_PURCHASED, levelType[level - 1]);
	}

	@Test
	public void aFullGameTheStoreHoldsIsRestoredWhenItAnswersBeforeTheSettingsLoad() {
		IabHelper.setOwnedSkus("enable.fullgame");
		// Without a surface, the store's answer is already in and flagged isValueOverwritten.
		// After createSurface the full game holds and the flag is cleared.
		FishTank game = create().start().postCreate(null).resume().visible().get();
		assertTrue(Config.inAppPurchase.isValueOverwritten);
		createSurface(game);
		assertTrue(Config.inAppPurchase.isFullGame);
		assertFalse(Config.inAppPurchase.isValueOverwritten);
	}

	@Test
	public void aFullGameTheStoreHoldsIsRestoredWhenItAnswersAfterTheSettingsLoad() {
		IabHelper.setOwnedSkus("enable.fullgame");
		FishTank game = create().get();
		// Here the surface is created right after create, so the full game is still off until one
		// frame later.
		game.onSurfaceCreated(StartTest.gl, null);
		assertFalse(Config.inAppPurchase.isFullGame);
		frame(game);
		assertTrue(Config.inAppPurchase.isFullGame);
	}
}
