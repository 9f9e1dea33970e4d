/*
 * Shows a tabbed help viewer on a 480 by 320 camera: five tabs, each with one or more sub-pages,
 * plus buttons to start play or go back. update marks buttons pressed on touch-down and acts on
 * touch-up by changing currentPage and subPage. present reads those same two fields to pick the
 * page image, highlight the active tab and show an arrow only where a move is possible. Both
 * fields are 1-based, start from Config.gameAttribute.helpIndex, and index NO_OF_SUBPAGES and
 * Assets.helpPages after subtracting one.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.Game;
import com.zentedex.androidgames.framework.Input;
import com.zentedex.androidgames.framework.gl.Camera2D;
import com.zentedex.androidgames.framework.gl.SpriteBatcher;
import com.zentedex.androidgames.framework.impl.GLScreen;
import com.zentedex.androidgames.framework.util.OverlapTester;
import com.zentedex.androidgames.framework.util.Rectangle;
import com.zentedex.androidgames.framework.util.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class HelpScreen extends GLScreen {

	/**
	 * Sub-page count per tab, indexed by tab number minus one; its length must match NO_OF_TABS
	 * and the rows of Assets.helpPages.
	 */
	public static final int[] NO_OF_SUBPAGES = { 3, 1, 1, 3, 1 };

	public static final int NO_OF_TABS = 5;
	public static final int MAX_SUB_TABS = 3;

	private static final float NEXT_BUTTON_X = 437.2f;
	private static final float PREV_BUTTON_X = 42.0f;
	private static final int PLAY_BUTTON_X = 400;
	private static final int PLAY_BUTTON_Y = 290;
	private static final int BACK_BUTTON_X = 83;
	private static final int BACK_BUTTON_Y = 290;
	private static final int NEXT_PREV_BUTTON_WIDTH = 30;
	private static final int NEXT_PREV_BUTTON_HEIGHT = 53;
	private static final int NEXT_PREV_BUTTON_Y = 115;
	private static final int SMALL_BUTTON_WIDTH = 120;
	private static final int SMALL_BUTTON_HEIGHT = 25;

	private static final int TAB_WIDTH = 72;
	private static final int TAB_HEIGHT = 52;
	private static final int TABS_MARGIN = 8;
	private static final int TABS_X = 42;
	private static final int TABS_Y = 208;

	private static final int HELP_PAGE_X = 240;
	private static final int HELP_PAGE_Y = 198;
	private static final int HELP_PAGE_WIDTH = 375;
	private static final int HELP_PAGE_HEIGHT = 167;

	float stateTime;
	Camera2D guiCam;
	SpriteBatcher batcher;
	Rectangle soundBounds;
	Button[] tabs;
	Button playButton;
	Button backButton;
	Button nextButton;
	Button prevButton;
	/**
	 * 1-based tab number, from 1 to NO_OF_TABS.
	 */
	int currentPage;
	/**
	 * 1-based sub-page, from 1 to NO_OF_SUBPAGES[currentPage - 1].
	 */
	int subPage;
	Vector2 touchPoint;

	public HelpScreen(Game game) {
		super(game);
		guiCam = new Camera2D(glGraphics, 480, 320);
		batcher = new SpriteBatcher(glGraphics, 100, guiCam);
		soundBounds = new Rectangle(0, 0, 36, 36);
		tabs = new Button[NO_OF_TABS];
		// Tabs sit in one row 80 units apart: tab i is centred at x = 42 + 36 + 80i, giving 78,
		// 158, 238, 318 and 398, all at y = 234.
		for (short i = 0; i < NO_OF_TABS; i++) {
			tabs[i] = new Button(TABS_X + TAB_WIDTH / 2 + i
					* (TAB_WIDTH + TABS_MARGIN), TABS_Y + TAB_HEIGHT / 2,
					TAB_WIDTH, TAB_HEIGHT);
		}
		playButton = new Button(PLAY_BUTTON_X, PLAY_BUTTON_Y, SMALL_BUTTON_WIDTH,
				SMALL_BUTTON_HEIGHT);
		backButton = new Button(BACK_BUTTON_X,
				BACK_BUTTON_Y, SMALL_BUTTON_WIDTH, SMALL_BUTTON_HEIGHT);
		nextButton = new Button(NEXT_BUTTON_X, NEXT_PREV_BUTTON_Y,
				NEXT_PREV_BUTTON_WIDTH, NEXT_PREV_BUTTON_HEIGHT);
		prevButton = new Button(PREV_BUTTON_X, NEXT_PREV_BUTTON_Y,
				NEXT_PREV_BUTTON_WIDTH, NEXT_PREV_BUTTON_HEIGHT);
		// The stored index must hold a page of at least 1, since 0 would make
		// NO_OF_SUBPAGES[currentPage - 1] fail on the first frame.
		currentPage = Config.gameAttribute.helpIndex[0];
		subPage = Config.gameAttribute.helpIndex[1];
		touchPoint = new Vector2();
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);

			// Touch-down only presses the buttons under the point; no action happens until the
			// finger lifts.
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				if (OverlapTester.pointInRectangle(playButton.bounds, touchPoint)) {
					playButton.buttonTapped();
				}
				if (OverlapTester.pointInRectangle(backButton.bounds, touchPoint)) {
					backButton.buttonTapped();
				}
				if (OverlapTester.pointInRectangle(nextButton.bounds, touchPoint)) {
					nextButton.buttonTapped();
				}
				if (OverlapTester.pointInRectangle(prevButton.bounds, touchPoint)) {
					prevButton.buttonTapped();
				}
				for (short j = 0; j < NO_OF_TABS; j++) {
					if (OverlapTester.pointInRectangle(tabs[j].bounds, touchPoint)) {
						tabs[j].buttonTapped();
					}
				}
			}
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				// Every button is released on any lift, then the lift point alone decides the
				// action, checked in the order play, back, arrows, tabs.
				playButton.resetButton();
				backButton.resetButton();
				nextButton.resetButton();
				prevButton.resetButton();
				for (short j = 0; j < NO_OF_TABS; j++) {
					tabs[j].resetButton();
				}
				if (OverlapTester.pointInRectangle(playButton.bounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					if(Config.gameAttribute.gameLevel==0) {
						// Settings are loaded only on a first play, while gameLevel is still 0.
						Settings.load(game.getFileIO());
					}
					// gameLevel is read again after the load, so it is raised to 1 only if the
					// loaded settings left it at 0.
					if (Config.gameAttribute.gameLevel == 0) {
						Config.gameAttribute.gameLevel += 1;
					}
					game.setScreen(new LevelSelectionScreen(game));
					// Returning drops the rest of this frame's events once a new screen is set.
					return;
				} else if (OverlapTester
						.pointInRectangle(backButton.bounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					if (Config.gameAttribute.isHelpfromMenu) {
						game.setScreen(new MainMenuScreen(game));
					} else {
						game.setScreen(new MissionScreen(game));
					}
					return;
				} else if (NO_OF_SUBPAGES[currentPage - 1] > 1) {
					if (OverlapTester.pointInRectangle(nextButton.bounds,
							touchPoint)) {
						// A tap on an arrow already at the end of its range still returns, using
						// up the lift without sound or change.
						if (subPage < NO_OF_SUBPAGES[currentPage - 1]) {
							Assets.playSound(Assets.clickSound);
							subPage++;
						}
						return;
					} else if (OverlapTester.pointInRectangle(prevButton.bounds,
							touchPoint)) {
						if (subPage > 1) {
							Assets.playSound(Assets.clickSound);
							subPage--;
						}
						return;
					}
				}

				for (short j = 0; j < NO_OF_TABS; j++) {
					if (OverlapTester.pointInRectangle(tabs[j].bounds, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						// A new tab always opens at its first sub-page, which keeps subPage within
						// that tab's count.
						subPage = 1;
						currentPage = j + 1;
						return;
					}
				}

			}
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);

		// The background is drawn in its own batch with blending off; blending is then turned on
		// for the sprites from the help texture.
		batcher.beginBatch(Assets.background_helpScreen);
		batcher.drawSprite(240, 160, 480, 320,
				Assets.backgroundRegion_helpScreen);
		batcher.endBatch();

		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		batcher.beginBatch(Assets.helpScreenTexture);
		batcher.drawSprite(backButton.position.x, backButton.position.y,
				backButton.bounds.width, backButton.bounds.height,
				Assets.backButtonHelp);
		batcher.drawSprite(playButton.position.x, playButton.position.y,
				playButton.bounds.width, playButton.bounds.height,
				Assets.playButtonHelp);
		drawCurrentPage(currentPage, subPage);
		for (short j = 0; j < NO_OF_TABS; j++) {
			if (currentPage == j + 1) {
				batcher.drawSprite(tabs[j].position.x, tabs[j].position.y,
						tabs[j].bounds.width, tabs[j].bounds.height,
						Assets.tabsActive[j]);
			} else {
				batcher.drawSprite(tabs[j].position.x, tabs[j].position.y,
						tabs[j].bounds.width, tabs[j].bounds.height,
						Assets.tabs[j]);
			}
		}
		// Arrows are drawn under the same limits update uses: prev only past sub-page 1, next only
		// before the last.
		if (NO_OF_SUBPAGES[currentPage - 1] > 1) {
			if (subPage > 1) {
				batcher.drawSprite(prevButton.position.x, prevButton.position.y,
						prevButton.bounds.width, prevButton.bounds.height,
						Assets.prevButtonHelp);
			}
			if (subPage < NO_OF_SUBPAGES[currentPage - 1]) {
				batcher.drawSprite(nextButton.position.x, nextButton.position.y,
						nextButton.bounds.width, nextButton.bounds.height,
						Assets.nextButtonHelp);
			}
		}
		batcher.endBatch();
		gl.glDisable(GL10.GL_BLEND);

	}

	private void drawCurrentPage(int cP, int sP) {
		// With integer division the page is placed at x 240, y = 198 - 83 = 115, the same y as the
		// arrows.
		batcher.drawSpriteFixHeight(HELP_PAGE_X,
				HELP_PAGE_Y - HELP_PAGE_HEIGHT / 2, HELP_PAGE_WIDTH,
				HELP_PAGE_HEIGHT, Assets.helpPages[cP - 1][sP - 1]);

	}

	@Override
	public void pause() {
		// Settings are saved only once gameLevel is non-zero, matching the load on first play in
		// update.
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

	@Override
	public GLScreen back() {
		// Same choice as the back button: help returns to the menu or the mission screen, as
		// isHelpfromMenu records.
		if (Config.gameAttribute.isHelpfromMenu) {
			return new MainMenuScreen(game);
		} else {
			return new MissionScreen(game);
		}
	}

	@Override
	public void keyDown() {

	}

}
