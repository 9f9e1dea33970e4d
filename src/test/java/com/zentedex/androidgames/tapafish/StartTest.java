package com.zentedex.androidgames.tapafish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.zentedex.androidgames.framework.impl.GLStandIn;
import com.zentedex.androidgames.tapafish.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: builds FishTank through the manifest, does the GL thread's part with the renderer
 * stand-in (surface created, changed, a frame) and prints what the game shows.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w800dp-h480dp-land")
public class StartTest {
	static GL10 gl = GLStandIn.create();

	/** Starts the game up to its first frame. */
	public static FishTank start() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(4000, 0));
		FishTank game = Robolectric.buildActivity(FishTank.class).setup().get();
		View view = game.findViewById(R.id.gl);
		game.onSurfaceCreated(gl, null);
		game.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
		frame(game);
		return game;
	}

	/** Lets 1/60 s pass on the main thread, then draws a frame. */
	public static void frame(FishTank game) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		game.onDrawFrame(gl);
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
		for (Field field : Assets.class.getFields()) {
			if (!Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive())
				continue;
			Object value = field.get(null);
			assertNotNull(field.getName(), value);
			if (value instanceof Object[] && !(value instanceof Object[][]))
				for (Object element : (Object[]) value)
					assertNotNull(field.getName(), element);
		}
		frame(game);
		assertEquals(MainMenuScreen.class, game.getCurrentScreen().getClass());
	}
}
