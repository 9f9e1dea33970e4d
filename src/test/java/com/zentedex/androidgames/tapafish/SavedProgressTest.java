/*
 * Checks that progress saved on pause or by Settings.save is read back by a later start, that a
 * cut-off save file restores only its leading values, and that a missing file leaves the defaults.
 * It also checks what the activity's pause, finish and a new GL surface do to the game screen, its
 * music, its sound pool and its textures. Progress lives in static fields of Config and TankConfig
 * that outlast each test, so every test resets them with behindTheFullGameCheck or newPlayer
 * before relying on them.
 */
package com.zentedex.androidgames.tapafish;

import static com.zentedex.androidgames.tapafish.ShopTest.newPlayer;
import static com.zentedex.androidgames.tapafish.StartTest.behindTheFullGameCheck;
import static com.zentedex.androidgames.tapafish.StartTest.create;
import static com.zentedex.androidgames.tapafish.StartTest.createSurface;
import static com.zentedex.androidgames.tapafish.StartTest.mediaPlayer;
import static com.zentedex.androidgames.tapafish.StartTest.start;
import static com.zentedex.androidgames.tapafish.StartTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;

import com.zentedex.androidgames.framework.impl.GLStandIn;
import com.zentedex.androidgames.framework.inapp3.IabHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

/** Progress kept across starts of the game, and what the activity's life does to screens, sounds and textures. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w800dp-h480dp-land")
public class SavedProgressTest {

	@Before
	public void storeHoldsNothing() {
		// Statics survive from test to test in the same JVM, so the store's owned items and the
		// full-game flag are cleared before each test.
		behindTheFullGameCheck();
	}

	/**
	 * Does the same as StartTest.start but returns the controller, so that a test can later pause,
	 * stop or destroy the activity it built.
	 */
	static ActivityController<FishTank> startController() {
		ActivityController<FishTank> controller = create().start().postCreate(null).resume().visible();
		createSurface(controller.get());
		return controller;
	}

	@Test
	public void whatPausingSavesComesBackWhenTheGameStartsAgain() {
		IabHelper.setOwnedSkus("enable.fullgame"); // the store gives back the bought full game
		ActivityController<FishTank> first = startController();
		// The store owns nothing after the first start. The final isFullGame check can therefore
		// pass only through what the pause saved, not through a second store query.
		IabHelper.setOwnedSkus();
		// Each value below differs from what newPlayer(0) gives, so each later assertion can only
		// pass if that value was saved and loaded.
		newPlayer(4321);
		Config.gameAttribute.soundEnable = false;
		Config.gameAttribute.maxlevelPlayed = 7;
		TankConfig.finalTanks[2].isPurchased = true;
		TankConfig.finalTanks[2].tankObj[3].isPurchased = true;
		TankConfig.currentTankId = 2;
		Config.gameAttribute.petsInLevel[5] = new int[] { 1, 6, 0, 0, 0, 0, 0, 0, 0, 0 };
		Config.gameAttribute.petsIndex[5] = new int[] { 0, 1, 6 };
		Config.gameAttribute.userData[4][2] = 99;
		first.pause(); // the menu saves

		// Wipes the statics, so every asserted value must come from the file that start() reads.
		newPlayer(0);
		Config.inAppPurchase.isFullGame = false;
		start();
		assertFalse(Config.gameAttribute.soundEnable);
		assertEquals(4321, Config.gameAttribute.pearlCount);
		assertEquals(7, Config.gameAttribute.maxlevelPlayed);
		assertTrue(TankConfig.finalTanks[2].isPurchased && TankConfig.finalTanks[2].tankObj[3].isPurchased);
		// An unset tank and an unset item must stay unbought, which shows the load does not mark
		// everything purchased.
		assertFalse(TankConfig.finalTanks[3].isPurchased || TankConfig.finalTanks[2].tankObj[2].isPurchased);
		assertEquals(2, TankConfig.currentTankId);
		assertArrayEquals(new int[] { 1, 6, 0, 0, 0, 0, 0, 0, 0, 0 }, Config.gameAttribute.petsInLevel[5]);
		assertArrayEquals(new int[] { 0, 1, 6 }, Config.gameAttribute.petsIndex[5]);
		assertEquals(99, Config.gameAttribute.userData[4][2]);
		assertTrue(Config.inAppPurchase.isFullGame);
	}

	@Test
	public void aCutOffSaveGivesBackItsFirstLinesAndAMissingOneLeavesTheDefaults() throws Exception {
		FishTank game = start();
		newPlayer(4321);
		Config.gameAttribute.maxlevelPlayed = 7;
		TankConfig.currentTankId = 2;
		// Writes the save directly, without a pause, so the test can then cut the file down.
		Settings.save(game.getFileIO());
		BufferedReader in = new BufferedReader(new InputStreamReader(game.getFileIO().readFile(Settings.file)));
		StringBuilder kept = new StringBuilder();
		// Keeps the first 43 lines (1 + 35 + 5 + 2). Going by the comment, they end with
		// maxlevelPlayed, and currentTankId lies beyond them.
		for (int line = 0; line < 1 + 35 + 5 + 2; line++) // up to maxlevelPlayed
			kept.append(in.readLine()).append('\n');
		in.close();
		// writeFile replaces the save with only the kept lines.
		Writer out = new OutputStreamWriter(game.getFileIO().writeFile(Settings.file));
		out.write(kept.toString());
		out.close();

		newPlayer(0);
		start();
		assertEquals(4321, Config.gameAttribute.pearlCount);
		assertEquals(7, Config.gameAttribute.maxlevelPlayed);
		// currentTankId's line was cut off, so the value stays at newPlayer's 0.
		assertEquals(0, TankConfig.currentTankId);

		// With no file to read, start() leaves the values that newPlayer set: 0 pearls and sound
		// on.
		game.deleteFile(Settings.file);
		newPlayer(0);
		start();
		assertEquals(0, Config.gameAttribute.pearlCount);
		assertTrue(Config.gameAttribute.soundEnable); // an empty file would have turned it off
	}

	@Test
	public void pausingTheActivityPausesTheGameAndItsMusic() throws Exception {
		ActivityController<FishTank> controller = startController();
		Config.gameAttribute.soundEnable = true;
		// Coordinates are on the 480x320 screen, which tap scales to the view.
		tap(controller.get(), 351, 145); // Practice
		GameScreen screen = (GameScreen) controller.get().getCurrentScreen();
		MediaPlayer player = mediaPlayer();
		assertTrue(player.isPlaying());
		// The pause must move the running GameScreen to GAME_PAUSED and stop the music player.
		controller.pause();
		assertEquals(GameScreen.GAME_PAUSED, screen.state);
		assertFalse(player.isPlaying());
	}

	/** Counts what the game's sound pool unloads and releases: Robolectric's own shadow keeps no record of it. */
	@Implements(SoundPool.class)
	public static class CountingSoundPool extends ShadowSoundPool {
		/**
		 * The counts are static because Robolectric makes its own shadow instance. Tests reset
		 * them before the step they measure.
		 */
		static int unloaded, released;

		@Implementation
		protected boolean unload(int soundId) {
			// Reports success, so the game sees each unload go through.
			unloaded++;
			return true;
		}

		@Implementation
		protected void release() {
			released++;
		}
	}

	@Test
	@org.robolectric.annotation.Config(shadows = CountingSoundPool.class)
	public void finishingTheGameDisposesItsSoundsAndMusic() throws Exception {
		ActivityController<FishTank> controller = startController();
		MediaPlayer player = mediaPlayer();
		// Resets the counts so that only disposal during the finish is counted, not anything left
		// from earlier.
		CountingSoundPool.unloaded = CountingSoundPool.released = 0;
		// finish() comes first, so the activity reports isFinishing() while the controller then
		// drives the pause, stop and destroy.
		controller.get().finish();
		controller.pause().stop().destroy();
		// 15 sound unloads, one pool release, and a music player left in the END state that
		// ShadowMediaPlayer reports after release.
		assertEquals(15, CountingSoundPool.unloaded);
		assertEquals(1, CountingSoundPool.released);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void aNewSurfaceReloadsEveryTextureAndFontAndKeepsTheScreenAsItWas() {
		// A one-element array, so the lambda can increment the count.
		int[] generated = new int[1];
		GL10 gl = GLStandIn.create();
		// Wraps GLStandIn, so texture ids are still handed out while each glGenTextures call is
		// counted. Calls are counted, not textures.
		GL10 counting = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures"))
						generated[0]++;
					return method.invoke(gl, args);
				});
		// Built like startController but without createSurface, so the very first surface uses the
		// counting GL.
		ActivityController<FishTank> controller = create().start().postCreate(null).resume().visible();
		FishTank game = controller.get();
		game.onSurfaceCreated(counting, null);
		// The number of glGenTextures calls for a full load, kept as the baseline.
		int loaded = generated[0];
		newPlayer(20000);
		Config.gameAttribute.gameLevel = 0; // as after a practice game, where the shop does not save
		tap(game, 351, 115); // Shop
		ShopScreen shop = (ShopScreen) game.getCurrentScreen();
		// The right arrow moves to tank 1. Buy Tank then spends all 20000 pearls.
		tap(game, 449, 106);
		tap(game, 242, 23); // Buy Tank

		// Pausing and resuming, then a new surface, is what happens when the app comes back from
		// the background. The reload must make the same number of calls, use the new GL, keep the
		// same ShopScreen and keep the purchase.
		controller.pause().resume();
		generated[0] = 0;
		game.onSurfaceCreated(counting, null);
		assertEquals(loaded, generated[0]);
		assertSame(counting, game.getGLGraphics().getGL());
		assertSame(shop, game.getCurrentScreen());
		assertTrue(TankConfig.finalTanks[1].isPurchased);
		assertEquals(0, Config.gameAttribute.pearlCount);
	}

}
