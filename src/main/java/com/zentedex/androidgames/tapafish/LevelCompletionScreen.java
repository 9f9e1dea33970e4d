/*
 * Shows the level-complete screen: on creation it reports a completion event with the level number
 * to Google Analytics, then draws a background with a main-menu button and can overlay a modal
 * alert or confirmation box. isShowingAlert and isShowingConfirmationAlert are modes where 0 means
 * hidden; update reads them to decide which buttons respond, and present reads them to decide
 * which box and text to draw, with the confirmation box taking precedence when both are set.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.Game;
import com.zentedex.androidgames.framework.Input;
import com.zentedex.androidgames.framework.gl.Camera2D;
import com.zentedex.androidgames.framework.gl.SpriteBatcher;
import com.zentedex.androidgames.framework.impl.GLScreen;
import com.zentedex.androidgames.framework.util.OverlapTester;
import com.zentedex.androidgames.framework.util.Vector2;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class LevelCompletionScreen extends GLScreen {

	private static final int BUTTON_Y = 120;
	private static final int BUTTON_X = 240;
	private static final int SMALL_BUTTON_WIDTH = 119;
	private static final int SMALL_BUTTON_HEIGHT = 25;
	private static final int WIDTH_OF_ALERT = 300;
	private static final int HEIGHT_OF_ALERT = 110;
	private static final int WIDTH_OF_BUTTON = 84;
	private static final int HEIGHT_OF_BUTTON = 25;
	private static final int CONFIRMATION_X_BUTTON_MARGIN = 65;
	private static final int OK_MARGIN_Y = 35;

	float stateTime;
	Camera2D guiCam;
	SpriteBatcher batcher;
	Button mainMenuButton;
	Button okButton;
	Button okConfirmationButton;
	Button cancelConfirmationButton;
	Vector2 touchPoint;
	/**
	 * Alert mode: 0 hidden, any other value shows the OK box, with 1 choosing a different text
	 * position.
	 */
	int isShowingAlert;
	/**
	 * Confirmation mode: 0 hidden, 1 the exit question with a working yes button, other non-zero
	 * values show the box but yes does nothing.
	 */
	int isShowingConfirmationAlert;

	public LevelCompletionScreen(Game game) {
		super(game);
		guiCam = new Camera2D(glGraphics, 480, 320);
		batcher = new SpriteBatcher(glGraphics, 100, guiCam);
		mainMenuButton = new Button(BUTTON_X, BUTTON_Y, SMALL_BUTTON_WIDTH,
				SMALL_BUTTON_HEIGHT);
		// OK spans y 124.5 to 149.5 and the menu button y 107.5 to 132.5, so they overlap; the
		// menu button is therefore live only when no box is shown.
		okButton = new Button(BUTTON_X, 137, WIDTH_OF_BUTTON,
				HEIGHT_OF_BUTTON);
		// Yes and No sit 65 units either side of centre, at x 175 and 305.
		okConfirmationButton = new Button(BUTTON_X - CONFIRMATION_X_BUTTON_MARGIN,
				137, WIDTH_OF_BUTTON, HEIGHT_OF_BUTTON);
		cancelConfirmationButton = new Button(BUTTON_X + CONFIRMATION_X_BUTTON_MARGIN,
				137, WIDTH_OF_BUTTON, HEIGHT_OF_BUTTON);
		isShowingAlert = 0;
		isShowingConfirmationAlert = 0;
		// Sends category game_complete, action game_completed, label level, with gameLevel as the
		// value.
		Tracker myTracker = EasyTracker.getTracker();
		myTracker.trackEvent(
				"game_complete",
				"game_completed",
				"level",
				(long) Config.gameAttribute.gameLevel);

		touchPoint = new Vector2();
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);

			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				// The menu button can be pressed only while neither box is up; the dialog buttons
				// are pressed in any mode.
				if (isShowingAlert == 0 && isShowingConfirmationAlert == 0) {
					if (OverlapTester.pointInRectangle(mainMenuButton.bounds,
							touchPoint)) {
						mainMenuButton.buttonTapped();
					}
				}
				if (OverlapTester.pointInRectangle(okButton.bounds, touchPoint)) {
					okButton.buttonTapped();
				}
				if (OverlapTester.pointInRectangle(okConfirmationButton.bounds,
						touchPoint)) {
					okConfirmationButton.buttonTapped();
				}
				if (OverlapTester.pointInRectangle(
						cancelConfirmationButton.bounds, touchPoint)) {
					cancelConfirmationButton.buttonTapped();
				}
			}
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				mainMenuButton.resetButton();
				okButton.resetButton();
				okConfirmationButton.resetButton();
				cancelConfirmationButton.resetButton();
				// Acts on the lift point: the menu button when no box is shown, then OK closes the
				// alert, then yes or no in the confirmation box.
				if (isShowingConfirmationAlert == 0 && isShowingAlert == 0) {
					if (OverlapTester.pointInRectangle(mainMenuButton.bounds,
							touchPoint)) {
						Assets.playSound(Assets.clickSound);
						game.setScreen(new MainMenuScreen(game));
						return;
					}
				}
				if (isShowingAlert != 0) {
					if (OverlapTester.pointInRectangle(okButton.bounds,
							touchPoint)) {
						Assets.playSound(Assets.clickSound);
						// Closing the alert does not return, so the confirmation checks below
						// still see this same lift.
						isShowingAlert = 0;
					}
				}
				if (isShowingConfirmationAlert != 0) {
					// Yes leaves for the main menu only in mode 1, and plays no click sound.
					if (OverlapTester.pointInRectangle(
							okConfirmationButton.bounds, touchPoint)
							&& isShowingConfirmationAlert == 1) {
						game.setScreen(new MainMenuScreen(game));
						return;
					}
					if (OverlapTester.pointInRectangle(
							cancelConfirmationButton.bounds, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						isShowingConfirmationAlert = 0;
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

		batcher.beginBatch(Assets.background_levelCompletion);
		batcher.drawSprite(240, 160, 480, 320,
				Assets.backgroundRegion_levelCompletion);
		batcher.endBatch();

		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		batcher.beginBatch(Assets.items);
		// The menu button is drawn in every mode; the dim sprite of a box is drawn after it and
		// covers it.
		batcher.drawSpriteFixWidth(mainMenuButton.position.x,
				mainMenuButton.position.y, mainMenuButton.bounds.width,
				mainMenuButton.bounds.height, Assets.menuButton);
		if (isShowingConfirmationAlert != 0) {
			presentConfirmationPaused();
		} else if (isShowingAlert != 0) {
			presentAlertPaused();
		}
		// Box text uses glTextLarge's own begin and end calls, so it is drawn after the sprite
		// batch ends, on top of the box.
		batcher.endBatch();
		if (isShowingConfirmationAlert != 0) {
			presentConfirmationText();
		} else if (isShowingAlert != 0) {
			presentAlertText();
		}

		gl.glDisable(GL10.GL_BLEND);

	}

	private void presentAlertPaused() {
		// A full-screen dim sprite first, then the 300 by 110 box at the centre, then its button,
		// so each layer covers the one before.
		batcher.drawSprite(240, 160, 480, 320, Assets.transparentBlack);
		batcher.drawSprite(240, 160, WIDTH_OF_ALERT, HEIGHT_OF_ALERT,
				Assets.alertBox);
		batcher.drawSprite(okButton.position.x, okButton.position.y,
				okButton.bounds.width, okButton.bounds.height, Assets.okButton);

	}

	private void presentConfirmationPaused() {
		batcher.drawSprite(240, 160, 480, 320, Assets.transparentBlack);
		batcher.drawSprite(240, 160, WIDTH_OF_ALERT, HEIGHT_OF_ALERT,
				Assets.alertBox);
		batcher.drawSprite(okConfirmationButton.position.x,
				okConfirmationButton.position.y,
				okConfirmationButton.bounds.width,
				okConfirmationButton.bounds.height, Assets.yesButton);
		batcher.drawSprite(cancelConfirmationButton.position.x,
				cancelConfirmationButton.position.y,
				cancelConfirmationButton.bounds.width,
				cancelConfirmationButton.bounds.height, Assets.noButton);

	}

	private void presentAlertText() {
		Assets.glTextLarge.begin(0, 0, 0, 1.0f);
		Assets.glTextLarge.setScale(0.5f);
		if (isShowingAlert == 1) {
			Assets.glTextLarge.drawCX(" ",
					240, 166);
		} else {
			Assets.glTextLarge.drawCX(" ",
					240, 160);
		}

		Assets.glTextLarge.end();
	}

	private void presentConfirmationText() {
		Assets.glTextLarge.begin(0, 0, 0, 1.0f);
		Assets.glTextLarge.setScale(0.5f);
		// Only mode 1 shows the exit question; the y of 160 or 166 sets where the text sits in the
		// box.
		if (isShowingConfirmationAlert == 1) {
			Assets.glTextLarge.drawCX("Do you want to exit ?", 240, 160);
		} else {
			Assets.glTextLarge.drawCX(" ",
					240, 166);
		}

		Assets.glTextLarge.end();
	}

	@Override
	public void pause() {
		// Settings are saved on pause only when gameLevel is non-zero.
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
		// The system back action always leads to the main menu, like the menu button.
		return new MainMenuScreen(game);
	}

	@Override
	public void keyDown() {

	}

}
