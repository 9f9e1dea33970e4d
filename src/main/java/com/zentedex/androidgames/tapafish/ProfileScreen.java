/*
 * Shows a statistics screen: a table of per-row values from the user data, a row of column totals,
 * the pearl count, a back button and an overlay for buying pearl packages. update turns touch-ups
 * into actions and present redraws every frame, and the two share the static in-app window flag
 * and the inAppBounds rectangles. Those rectangles are only filled while present draws the overlay
 * strips, so overlay hit tests use the positions from the latest frame. Totals are summed once in
 * the constructor.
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

public class ProfileScreen extends GLScreen {

	Camera2D guiCam = new Camera2D(glGraphics, 480, 320);
	SpriteBatcher batcher = new SpriteBatcher(glGraphics, 100, guiCam);
	Button backButton = new Button(BACK_BUTTON_X, SMALL_BUTTON_Y, SMALL_BUTTON_WIDTH, SMALL_BUTTON_HEIGHT);
	Button okButton = new Button(240, 137, WIDTH_OF_BUTTON, HEIGHT_OF_BUTTON);
	private static final int PEARL_COUNT_X = 410;
	private static final int PEARL_COUNT_Y = 287;
	private static final int PEARL_COUNT_COVER_MARGIN = 10;
	private static final int WIDTH_OF_BUTTON = 84;
	private static final int HEIGHT_OF_BUTTON = 25;
	private static final int CROSS_BUTTON_MARGIN_TOP = 30;
	private static final int CROSS_BUTTON_MARGIN_RIGHT = 32;
	private static final int CROSS_BUTTON_WIDTH = 28;
	private static final int CROSS_BUTTON_HEIGHT = 25;
	private static final int WIDTH_OF_ALERT = 300;
	private static final int HEIGHT_OF_ALERT = 110;
	private static final int OK_MARGIN_Y = 35;
	private static final int SMALL_BUTTON_WIDTH = 120;
	private static final int SMALL_BUTTON_HEIGHT = 25;
	private static final int BACK_BUTTON_X = 80;
	private static final int SMALL_BUTTON_Y = 287;
	private static final int WIDTH_OF_INAPP_SCREEN = 327;
	private static final int HEIGHT_OF_INAPP_SCREEN = 237;
	private static final int WIDTH_OF_INAPP_HEAD = 112;
	private static final int HEIGHT_OF_INAPP_HEAD = 28;
	private static final int MARGIN_BW_STRIP_X_INAPP = 11;
	private static final int MARGIN_BW_STRIP_Y_INAPP = 5;
	private static final int POSITION_X_STRIPBOX_INAPP = 15;
	private static final int POSITION_Y_STRIPBOX_INAPP = 201;
	private static final int WIDTH_OF_STRIP_INAPP = 273;
	private static final int HEIGHT_OF_STRIP_INAPP = 31;
	private static final int ICON_X_MARGIN_INAPP = 26;
	private static final int ICON_HEIGHT_INAPP = 34;
	private static final int ICON_WIDTH_INAPP = 39;
	private static final int MARGIN_FONT_INAPP = 25;
	private static final int TEXT_X_MARGIN_INAPP = 52;
	private static final int COLUMN_START_X = 124;
	private static final int ROW_START_Y = 194;
	private static final float X_DIFF = 58.6f;
	private static final float Y_DIFF = 16.8f;
	private static final int COLUMN_MARGIN = 80;
	int isShowingAlert = 0;
	Rectangle inAppButton;
	Rectangle crossButtonMissionBounds;
	Rectangle[] inAppBounds;
	/**
	 * One sum per profile attribute, filled in the constructor and never recomputed, so later
	 * changes to userData show up only when a new screen is built.
	 */
	int total[] = new int[Config.gameAttribute.USER_PROFILE_ATTRIBUTES];
	Vector2 touchPoint;

	public ProfileScreen(Game game) {
		super(game);
		// Sums each column down all userData rows, so every row must hold at least
		// USER_PROFILE_ATTRIBUTES entries or the inner index goes out of range.
		for (short i = 0; i < total.length; i++) {
			for (short j = 0; j < Config.gameAttribute.userData.length; j++) {
				total[i] += Config.gameAttribute.userData[j][i];
			}
		}
		inAppButton = new Rectangle(350,
				SMALL_BUTTON_Y - 12, SMALL_BUTTON_WIDTH, SMALL_BUTTON_HEIGHT);
		crossButtonMissionBounds = new Rectangle(373, 246,
				CROSS_BUTTON_WIDTH, CROSS_BUTTON_HEIGHT);
		inAppBounds = new Rectangle[5];
		touchPoint = new Vector2();
		// Clears the shared flag so the purchase overlay never opens already showing when the
		// screen is entered.
		Config.inAppPurchase.isShowingInAppWindow = false;
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched here but the result is ignored.
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// Touch-down only marks buttons as pressed; every action waits for the touch-up.
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				if (OverlapTester.pointInRectangle(backButton.bounds,
						touchPoint)) {
					backButton.buttonTapped();
				}
				if (OverlapTester.pointInRectangle(okButton.bounds, touchPoint)) {
					okButton.buttonTapped();
				}
			}
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				// Buttons return to their normal state on any release, even one outside them.
				backButton.resetButton();
				okButton.resetButton();
				if (Config.inAppPurchase.isShowingInAppWindow) {
					if (OverlapTester.pointInRectangle(crossButtonMissionBounds,
							touchPoint)) {
						Assets.playSound(Assets.clickSound);
						Config.inAppPurchase.isShowingInAppWindow = false;
						// Returning here drops any remaining events in this batch, so the
						// cross-button release is the last one handled this frame.
						return;
					}
					// Strip j buys package j + 1, giving packages 1 to 5 to match the labels drawn
					// by drawStripTextInApp.
					for (short j = 0; j < 5; j++) {
						if (OverlapTester.pointInRectangle(inAppBounds[j],
								touchPoint)) {
							inAppPackages.getPackage(glGame, (j + 1));
						}
					}
					// While the overlay is open, this skips the screen controls under it, so back
					// and the buy button cannot fire through it.
					continue;
				} else {
					if (OverlapTester.pointInRectangle(inAppButton, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						// There is no return here, so the back button test below still runs for
						// the same release.
						Config.inAppPurchase.isShowingInAppWindow = true;
					}
					if (OverlapTester.pointInRectangle(backButton.bounds,
							touchPoint)) {
						Assets.playSound(Assets.clickSound);
						game.setScreen(new MainMenuScreen(game));
						return;
					}

					if ((isShowingAlert != 0)
							&& OverlapTester
									.pointInRectangle(okButton.bounds,
											touchPoint)) {
						Assets.playSound(Assets.clickSound);
						isShowingAlert = 0;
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
		// The background fills the whole 480 by 320 camera view, centered at (240, 160).
		batcher.beginBatch(Assets.background_profileScreen);
		batcher.drawSprite(240, 160, 480,
				320, Assets.backgroundRegion_profileScreen);
		batcher.endBatch();

		// Alpha blending stays on for the button sprites, text and overlay, and is turned off at
		// the end of present.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(Assets.items);
		batcher.drawSprite(backButton.position.x, backButton.position.y,
				backButton.bounds.width, backButton.bounds.height,
				Assets.backButton);
		batcher.drawSprite(PEARL_COUNT_X - PEARL_COUNT_COVER_MARGIN,
				PEARL_COUNT_Y, SMALL_BUTTON_WIDTH, SMALL_BUTTON_HEIGHT,
				Assets.pearlCountCover);
		batcher.endBatch();

		// dark title drawn one pixel offset as a shadow under the white one
		Assets.glTextLarge.begin(0.0f, 0.0f, 0.0f, 1.0f);
		Assets.glTextLarge.setScale(0.8f);
		Assets.glTextLarge.drawC("Statistics", 241, 286);
		Assets.glTextLarge.end();
		Assets.glTextLarge.begin(1.0f, 1.0f, 1.0f, 1.0f);
		Assets.glTextLarge.setScale(0.5f);
		Assets.glTextLarge.drawC("" + Config.gameAttribute.pearlCount,
				PEARL_COUNT_X, PEARL_COUNT_Y);
		Assets.glTextLarge.setScale(0.8f);
		Assets.glTextLarge.drawC("Statistics", 240, 287);
		Assets.glTextLarge.end();

		// The table text is drawn after the button batch ends and before the overlay batch begins,
		// so the overlay's dark layer covers it.
		presentPageText();

		batcher.beginBatch(Assets.items);
		Assets.font.drawText(batcher, " ", 470, 10, 10);

		if (isShowingAlert != 0) {
			presentAlertPaused();
		} else if (Config.inAppPurchase.isShowingInAppWindow) {
			batcher.drawSprite(240, 160, 480, 320, Assets.transparentBlack);
			presentInApp();
		}
		// Overlay sprites are flushed here before their text is drawn, so labels land on top of
		// the strips; the two calls at 197 and 287 must use the same origin for text and strips to
		// line up.
		batcher.endBatch();
		if (isShowingAlert != 0) {
			presentAlertText();
		} else if (Config.inAppPurchase.isShowingInAppWindow) {
			presentPageTextInApp(92, 243);
		}
		gl.glDisable(GL10.GL_BLEND);

	}

	private void presentPageText() {
		Assets.glTextLarge.begin(0.0f, 0.0f, 0.0f, 1.0f);
		Assets.glTextLarge.setScale(0.4f);
		String timeString;
		for (short i = 0; i < Config.gameAttribute.userData.length; i++) {
			for (short j = 0; j < Config.gameAttribute.userData[i].length; j++) {
				if (j == 5) {
					// Column 5 holds seconds shown as mm:ss with each part padded to two digits;
					// for example, 125 gives min 2 and sec 5, drawn as "02:05". Minutes are not
					// capped, so 6000 seconds shows as "100:00".
					int min = Config.gameAttribute.userData[i][j] / 60;
					int sec = Config.gameAttribute.userData[i][j] % 60;
					if (min < 10 && sec < 10) {
						timeString = "0" + min + ":" + "0" + sec;
					} else if (min < 10) {
						timeString = "0" + min + ":" + sec;
					} else if (sec < 10) {
						timeString = min + ":" + "0" + sec;
					} else {
						timeString = min + ":" + sec;
					}
					// Cell (i, j) is centered at x = 124 + 58.6 * j and y = 194 - 16.8 * i, so row
					// 2, column 3 sits near (299.8, 160.4).
					Assets.glTextLarge.drawC(timeString, COLUMN_START_X + j
							* X_DIFF, ROW_START_Y - i * Y_DIFF);
				} else {

					Assets.glTextLarge.drawC(""
							+ Config.gameAttribute.userData[i][j],
							COLUMN_START_X + j * X_DIFF, ROW_START_Y - i
									* Y_DIFF);
				}
			}
		}
		Assets.glTextLarge.end();
		Assets.glTextLarge.begin(1.0f, 1.0f, 1.0f, 1.0f);
		Assets.glTextLarge.setScale(0.4f);

		// The totals row uses the same column spacing and time format but a fixed y of 26, drawn
		// in white after the black rows.
		for (short i = 0; i < total.length; i++) {
			if (i == 5) {
				int min = total[i] / 60;
				int sec = total[i] % 60;
				if (min < 10 && sec < 10) {
					timeString = "0" + min + ":" + "0" + sec;
				} else if (min < 10) {
					timeString = "0" + min + ":" + sec;
				} else if (sec < 10) {
					timeString = min + ":" + "0" + sec;
				} else {
					timeString = min + ":" + sec;
				}
				Assets.glTextLarge.drawC(timeString, COLUMN_START_X + i
						* X_DIFF, 26);

			} else {

				Assets.glTextLarge.drawC("" + total[i], COLUMN_START_X + i
						* X_DIFF, 26);
			}
		}
		Assets.glTextLarge.end();
	}

	private void presentAlertPaused() {
		// The full-screen dark sprite dims everything drawn before it, and the alert box and OK
		// button are drawn on top.
		batcher.drawSprite(240, 160, 480, 320,
				Assets.transparentBlack);
		batcher.drawSprite(240, 160,
				WIDTH_OF_ALERT, HEIGHT_OF_ALERT,
				Assets.alertBox);
		batcher.drawSprite(okButton.position.x, okButton.position.y,
				okButton.bounds.width, okButton.bounds.height,
				Assets.okButton);
	}

	private void presentAlertText() {
		Assets.glTextLarge.begin(0.0f, 0.0f, 0.0f, 1.0f);
		Assets.glTextLarge.setScale(0.5f);
		if (isShowingAlert == 1) {
			Assets.glTextLarge.drawCX(" ", 240, 166);
		} else {
			Assets.glTextLarge.drawCX(" ", 240, 166);
		}
		Assets.glTextLarge.end();
	}

	private void presentInApp() {
		batcher.drawSprite(240, 160,
				WIDTH_OF_INAPP_SCREEN, HEIGHT_OF_INAPP_SCREEN,
				Assets.missionScreen);
		presentPageInApp(92, 243);
	}

	private void drawStripInApp(int stripNo, float x, float y) {
		// The hit rectangle is rebuilt on every draw, so the taps checked in update always match
		// where the strip was last drawn.
		inAppBounds[stripNo] = new Rectangle(x, y, WIDTH_OF_STRIP_INAPP,
				HEIGHT_OF_STRIP_INAPP);
		// The sprite is centered at half the strip's size from (x, y), so (x, y) acts as its
		// lower-left corner; with integer halves, a strip at x = 103 is centered at 239.
		batcher.drawSprite(x + WIDTH_OF_STRIP_INAPP / 2, y + HEIGHT_OF_STRIP_INAPP
				/ 2, WIDTH_OF_STRIP_INAPP, HEIGHT_OF_STRIP_INAPP,
				Assets.missionStrip);
		batcher.drawSprite(
				x + ICON_X_MARGIN_INAPP, // x
				y + HEIGHT_OF_STRIP_INAPP / 2, ICON_WIDTH_INAPP,
				ICON_HEIGHT_INAPP, Assets.pearlsIcon);
	}

	public void drawStripTextInApp(int stripNo, float x, float y) {
		Assets.glTextLarge.begin(0.0f, 0.0f, 0.0f, 1.0f);
		Assets.glTextLarge.setScale(0.45f);
		// The amount starts 52 units right of the strip's edge and the price 80 units further
		// right; both sit 6 units above the strip's bottom (31 - 25).
		Assets.glTextLarge.draw("" + inAppPackages.getPackageAmount(stripNo + 1), // Text
				x + TEXT_X_MARGIN_INAPP, // x
				y + HEIGHT_OF_STRIP_INAPP
						- MARGIN_FONT_INAPP); // y
		Assets.glTextLarge.draw("$" + inAppPackages.getPackageCost(stripNo + 1) + " USD",
				x + TEXT_X_MARGIN_INAPP + 80, // x
				y + HEIGHT_OF_STRIP_INAPP
				- MARGIN_FONT_INAPP); // y
		Assets.glTextLarge.end();
	}

	public void presentPageInApp(int x, int y) {
		batcher.drawSprite(
				240,
				y + 10, WIDTH_OF_INAPP_HEAD, 28,
				Assets.buyPearlsHead);
		for (int i = 0; i < 5; i++) {
			// Strips step down by 36 units (31 high plus a 5 gap), starting one step below y; with
			// y = 243 their bottoms fall at 207, 171, 135, 99 and 63, and x is 92 + 11 = 103.
			drawStripInApp(i, x + MARGIN_BW_STRIP_X_INAPP, y
					- ((i + 1) * (MARGIN_BW_STRIP_Y_INAPP + HEIGHT_OF_STRIP_INAPP)));
		}
	}

	public void presentPageTextInApp(int x, int y) {
		for (int i = 0; i < 5; i++) {
			drawStripTextInApp(i, x + MARGIN_BW_STRIP_X_INAPP, y
					- ((i + 1) * (MARGIN_BW_STRIP_Y_INAPP + HEIGHT_OF_STRIP_INAPP)));
		}
	}

	@Override
	public void pause() {
		// Settings are saved on pause only when gameLevel is non-zero.
		if (Config.gameAttribute.gameLevel != 0)
			Settings.save(game.getFileIO());
	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	@Override
	public GLScreen back() {
		// The system back action leads to the same main menu as the on-screen back button.
		return new MainMenuScreen(game);
	}

	@Override
	public void keyDown() {

	}
}
