package com.zentedex.androidgames.tapafish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.zentedex.androidgames.framework.gl.TextureRegion;
import com.zentedex.androidgames.framework.impl.AndroidMusic;
import com.zentedex.androidgames.framework.impl.GLStandIn;
import com.zentedex.androidgames.framework.inapp3.IabHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: builds FishTank through the manifest, does the GL thread's part with the renderer
 * stand-in (surface created, changed, a frame) and prints what the game shows. Its helpers drive
 * the game as a player does, for the other tests.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w800dp-h480dp-land")
public class StartTest {
	static GL10 gl = GLStandIn.create();

	/** Creates the activity; the host needs to be told about the music before the game opens it. */
	public static ActivityController<FishTank> create() {
		// Every music source reports 4000 ms and a preparation delay of 0; ShadowMediaPlayer fails
		// on a data source it has no info for.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(4000, 0));
		return Robolectric.buildActivity(FishTank.class).create();
	}

	/** The GL thread's part: the surface is created and sized, then a frame is drawn. */
	public static FishTank createSurface(FishTank game) {
		View view = game.findViewById(R.id.gl);
		game.onSurfaceCreated(gl, null);
		game.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
		frame(game);
		return game;
	}

	/** Starts the game up to its first frame. */
	public static FishTank start() {
		return createSurface(create().start().postCreate(null).resume().visible().get());
	}

	/** Lets 1/60 s pass on the main thread, then draws a frame. */
	public static void frame(FishTank game) {
		// 16 ms is 1/60 s rounded down; main-thread work that falls due by then runs before the
		// frame.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		game.onDrawFrame(gl);
	}

	/** Touches and releases the GL view at x, y of the 480x320 screen, then draws a frame. */
	public static void tap(FishTank game, float x, float y) {
		View view = game.findViewById(R.id.gl);
		// Game coordinates put y upward and Android's go down: y = 320 maps to 0, y = 0 to the
		// view's height, and x = 240 on an 800-wide view gives 400.
		float px = x / 480 * view.getWidth(), py = (1 - y / 320) * view.getHeight();
		// Down and up land on the same point, so the touch reads as a tap, not a drag.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, px, py, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, px, py, 0));
		frame(game);
	}

	public static void pressBack(FishTank game) {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frame(game);
	}

	/** Tests begin behind the full-game check, and another test may leave the store holding the full game. */
	static void behindTheFullGameCheck() {
		IabHelper.setOwnedSkus();
		IabHelper.setStorePays(false);
		Config.inAppPurchase.isFullGame = false;
		Config.gameAttribute.gameLevel = 1;
	}

	/** The game's music player, which AndroidMusic keeps to itself. */
	static MediaPlayer mediaPlayer() throws Exception {
		// Tied to the field's name: renaming it in AndroidMusic fails here at run time with
		// NoSuchFieldException.
		Field field = AndroidMusic.class.getDeclaredField("mediaPlayer");
		field.setAccessible(true);
		return (MediaPlayer) field.get(Assets.music);
	}

	@Test
	public void startsToTheMainMenuWithEveryAssetLoaded() throws Exception {
		FishTank game = start();
		System.out.println("Fish Tank shows " + game.getCurrentScreen().getClass().getSimpleName()
				+ " on a " + game.getGLGraphics().getWidth() + "x" + game.getGLGraphics().getHeight()
				+ " surface; loader " + (game.findViewById(R.id.loader).getVisibility() == View.GONE ? "hidden" : "shown"));

		assertEquals(MainMenuScreen.class, game.getCurrentScreen().getClass());
		assertTrue(game.isDataLoaded);
		assertEquals(View.GONE, game.findViewById(R.id.loader).getVisibility());
		List<TextureRegion> regions = new ArrayList<TextureRegion>();
		for (Field field : Assets.class.getFields()) {
			// Only static object fields are checked, since a primitive cannot be null.
			if (!Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive())
				continue;
			Object value = field.get(null);
			assertNotNull(field.getName(), value);
			if (value instanceof TextureRegion)
				regions.add((TextureRegion) value);
			if (value instanceof TextureRegion[])
				for (TextureRegion region : (TextureRegion[]) value) {
					assertNotNull(field.getName(), region);
					regions.add(region);
				}
		}
		// Every region lies inside its texture.
		for (TextureRegion region : regions) {
			float[] uv = new float[4];
			for (int i = 0; i < 4; i++) {
				Field f = TextureRegion.class.getDeclaredField(new String[] { "u1", "v1", "u2", "v2" }[i]);
				f.setAccessible(true);
				uv[i] = f.getFloat(region);
			}
			// u1 and v1 are at least 0, u2 and v2 at most 1, and each pair strictly increases, so
			// no region is empty or flipped.
			assertTrue(uv[0] >= 0 && uv[1] >= 0 && uv[0] < uv[2] && uv[1] < uv[3] && uv[2] <= 1 && uv[3] <= 1);
		}
		frame(game);
		assertEquals(MainMenuScreen.class, game.getCurrentScreen().getClass());
	}
}
