/*
 * Checks single jobs through a started game: the Help button and the back key, the menu's exit
 * confirmation, Animation key frames and the atlas lookup. Each test begins with StartTest.start.
 * The last two tests call it only for its side effects: they use Assets but not the game.
 */
package com.zentedex.androidgames.tapafish;

import static com.zentedex.androidgames.tapafish.StartTest.frame;
import static com.zentedex.androidgames.tapafish.StartTest.pressBack;
import static com.zentedex.androidgames.tapafish.StartTest.start;
import static com.zentedex.androidgames.tapafish.StartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zentedex.androidgames.framework.gl.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's jobs through its screens: taps, the back key and the framework rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w800dp-h480dp-land")
public class GameTest {

	@Test
	public void aTapOnHelpOpensTheHelpScreenAndBackReturnsToTheMenu() {
		FishTank game = start();
		tap(game, 129, 145);
		assertEquals(HelpScreen.class, game.getCurrentScreen().getClass());
		pressBack(game);
		assertEquals(MainMenuScreen.class, game.getCurrentScreen().getClass());
	}

	@Test
	public void backOnTheMenuAsksToExitAndYesQuitsTheGame() {
		FishTank game = start();
		MainMenuScreen menu = (MainMenuScreen) game.getCurrentScreen();
		pressBack(game);
		assertSame(menu, game.getCurrentScreen());
		// Back on the menu keeps the same screen and raises alert 1 instead of finishing.
		assertEquals(1, menu.isShowingConfirmationAlert);
		assertFalse(game.isFinishing());

		// Yes in the confirmation, at 175, 137, finishes the activity.
		tap(game, 175, 137);
		assertTrue(game.isFinishing());
	}

	@Test
	public void animationsLoopOrStopOnTheirLastFrame() {
		start();
		Animation animation = new Animation(0.1f, Assets.pearl, Assets.bubble);
		// With 0.1 s per frame, 0.05 s is the first frame. At 0.25 s, two and a half frame times
		// in, mode 0 is back on the first frame and mode 1 stays on the last.
		assertSame(Assets.pearl, animation.getKeyFrame(0.05f, 0));
		assertSame(Assets.pearl, animation.getKeyFrame(0.25f, 0));
		assertSame(Assets.bubble, animation.getKeyFrame(0.25f, 1));
	}

	@Test
	public void anAtlasGivesTheRectangleOfAnImageOrNullForAnUnknownOne() {
		start();
		// Text/font.png sits at y 670 with width 304. An image missing from frames gives null
		// through optJSONObject rather than an exception.
		assertEquals(Integer.valueOf(670), Assets.jP.getspecification("Text/font.png").get("y"));
		assertEquals(Integer.valueOf(304), Assets.jP.getspecification("Text/font.png").get("w"));
		assertNull(Assets.jP.getspecification("Text/none.png"));
	}
}
