/*
 * Builds the end-of-level results screen: on construction it copies the finished level's
 * statistics into the user profile, adds the pearls earned from the achievement list to the saved
 * total and saves the settings. Each frame, update turns touch-down into pressed button states and
 * touch-up into actions (next level, retry, main menu, share or the buy prompt). present draws the
 * achievement strips, a pearl jar that fills toward the earned share of the maximum, the buttons
 * and any confirmation overlay. Retry undoes the unlock and pearl award made at construction. The
 * static totalPearlCount and the global Config state are shared with other screens.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.Game;
import com.zentedex.androidgames.framework.Input.TouchEvent;
import com.zentedex.androidgames.framework.gl.Camera2D;
import com.zentedex.androidgames.framework.gl.SpriteBatcher;
import com.zentedex.androidgames.framework.gl.TextureRegion;
import com.zentedex.androidgames.framework.impl.GLScreen;
import com.zentedex.androidgames.framework.inapp3.inAppPackages;
import com.zentedex.androidgames.framework.util.OverlapTester;
import com.zentedex.androidgames.framework.util.Vector2;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class PerformanceScreen extends GLScreen {

	/**
	 * All positions below are in this camera's 480 by 320 world units, and every Button is placed
	 * by its centre point.
	 */
	Camera2D guiCam;
	SpriteBatcher batcher;

	private static final int TOP_BUTTON_WIDTH = 120;
	private static final int TOP_BUTTON_HEIGHT = 23;

	private static final int MENU_BUTTON_X = 23;
	/**
	 * These are corner positions: the constructor adds half the width and height to get centres,
	 * e.g. the menu button centre is (23 + 60, 270 + 11) = (83, 281).
	 */
	private static final int MENU_BUTTON_Y = 281 - 11;

	private static final int RETRY_BUTTON_X = 142 - 50;
	private static final int RETRY_BUTTON_Y = 72 - 10;

	private static final int RETRY_BUTTON_WIDTH = 100;
	private static final int RETRY_BUTTON_HEIGHT = 20;

	Button menuButton;
	Button nextButton;
	Button retryButton;
	Button facebookShareButton;
	Vector2 touchPoint;

	private static final int NEXT_BUTTON_X = 401 - 60;
	private static final int NEXT_BUTTON_Y = 281 - 11;

	private static final int SHARING_BUTTON_WIDTH = 21;
	private static final int SHARING_BUTTON_HEIGHT = 20;

	Achievements[] achievements;

	private static final int WIDTH_OF_STRIP = 210;
	private static final int HEIGHT_OF_STRIP = 32;

	private static final int TEXT_MARGIN = 5;
	private static final int MARGIN_BW_STRIP_Y = 4;
	private static final int MARGIN_BW_STRIP_X = 7;
	private static final int ICON_X_MARGIN = 17;

	private static final int TEXT_ARROW_X = 38;
	private static final int TEXT_ARROW_Y = 44;
	private static final int TEXT_ARROW_WIDTH = 15;
	private static final int TEXT_ARROW_HEIGHT = 8;

	private static final int ICON_WIDTH = 40;
	private static final int ICON_HEIGHT = 35;

	private static final int TEXT_X_MARGIN = 35;

	private static final int POSITION_Y_STRIPBOX = 218;
	private static final int POSITION_X_STRIPBOX = 225;

	private static final int OK_MARGIN_Y = 35;

	private static final int CONFIRMATION_X_BUTTON_MARGIN = 65;

	private static final int HEIGHT_OF_ALERT = 110;
	private static final int WIDTH_OF_ALERT = 300;

	private static final int FACEBOOK_X = 57;

	// to decide wether to show confirmation box
	float isShowingConfirmationAlert;

	private static final int HEIGHT_OF_BUTTON = 25;
	private static final int WIDTH_OF_BUTTON = 84;

	/**
	 * The overlay's OK and Cancel buttons sit either side of the screen centre, at x = 240 - 65 =
	 * 175 and 240 + 65 = 305, y = 160 - 35 + 12 = 137. They are acted on only while
	 * isShowingConfirmationAlert is non-zero, where 1 means the buy-full-game prompt.
	 */
	Button okConfirmationButton;
	Button cancelConfirmationButton;

	private static final int PEARL_COUNT_X = 115;

	// for rendering pearl jar
	private static final int HEIGHT_PEARLS_MAX = 105;
	/**
	 * With a fill of height h, renderJar centres the pearls at 152 - (105 - h) / 2, so their
	 * bottom edge stays at 99.5 and the fill grows upward.
	 */
	private static final int POSITION_Y_PEARLS = 152;

	private static final int WIDTH_PEARLS = 43;

	private static final int HEIGHT_PEARLJAR_BACK = 2;
	private static final int WIDTH_PEARLJAR_BACK = 44;

	private static final int HEIGHT_PEARLCOVER = 10;
	private static final int WIDTH_PEARLCOVER = 44;

	private static final int WIDTH_PEARLJAR = 49;
	private static final int HEIGHT_PEARLJAR = 125;
	private static final int POSITION_Y_PEARLJAR = 156;
	private static final int POSITION_X_PEARLJAR = 59;

	private static final int ARROW_HEIGHT = 6;
	private static final int ARROW_WIDTH = 21;
	private static final int ARROW_X = 100;

	/**
	 * FILLING_TIME is the number of fill steps for a completely full jar. With CALLING_RATE at 1
	 * the fill advances on every present call, so a full jar takes about 30 frames.
	 */
	private static final int FILLING_TIME = 30;

	private static final int CALLING_RATE = 1;

	int callingRate; // countdown controlling how often the jar fill advances

	public PerformanceScreen(Game game) {
		super(game);

		Assets.music.pause();

		// Reports the completed level number as an analytics event each time this screen is built.
		Tracker easyTracker = EasyTracker.getTracker();
		easyTracker.trackEvent("level_detail", "level_completed", "level", (long) Config.gameAttribute.gameLevel);

		guiCam = new Camera2D(glGraphics, 480, 320);
		batcher = new SpriteBatcher(glGraphics, 100, guiCam);

		menuButton = new Button(MENU_BUTTON_X + TOP_BUTTON_WIDTH / 2, MENU_BUTTON_Y + TOP_BUTTON_HEIGHT / 2, TOP_BUTTON_WIDTH, TOP_BUTTON_HEIGHT);
		nextButton = new Button(NEXT_BUTTON_X + TOP_BUTTON_WIDTH / 2, NEXT_BUTTON_Y + TOP_BUTTON_HEIGHT / 2, TOP_BUTTON_WIDTH, TOP_BUTTON_HEIGHT);

		retryButton = new Button(RETRY_BUTTON_X + RETRY_BUTTON_WIDTH / 2, RETRY_BUTTON_Y + RETRY_BUTTON_HEIGHT / 2, RETRY_BUTTON_WIDTH, RETRY_BUTTON_HEIGHT);

		// The share button's x is used directly as its centre, and it shares the retry row: both
		// centres land at y = 62 + 10 = 72.
		facebookShareButton = new Button(FACEBOOK_X, RETRY_BUTTON_Y + SHARING_BUTTON_HEIGHT / 2, SHARING_BUTTON_WIDTH, SHARING_BUTTON_HEIGHT);

		touchPoint = new Vector2();

		// Level 1 uses a shorter achievement list. Ids start at 1, so entry i holds achievement i
		// + 1. The array must be filled before getTotalPearlCount, which reads every entry.
		if (Config.gameAttribute.gameLevel == 1) {
			achievements = new Achievements[Achievements.NO_OF_MAX_ACHIEVEMENTS_FOR_LEVEL_1];
		} else {
			achievements = new Achievements[Achievements.NO_OF_MAX_ACHIEVEMENTS];
		}

		for (short i = 0; i < achievements.length; i++) {
			achievements[i] = new Achievements(i + 1);
		}

		okConfirmationButton = new Button(240 - CONFIRMATION_X_BUTTON_MARGIN, 160 - OK_MARGIN_Y + HEIGHT_OF_BUTTON / 2,
				WIDTH_OF_BUTTON, HEIGHT_OF_BUTTON);
		cancelConfirmationButton = new Button(240 + CONFIRMATION_X_BUTTON_MARGIN, 160 - OK_MARGIN_Y + HEIGHT_OF_BUTTON / 2,
				WIDTH_OF_BUTTON, HEIGHT_OF_BUTTON);

		isShowingConfirmationAlert = 0;

		// Settings are loaded before the profile row and counters below are changed and saved.
		Settings.load(game.getFileIO());

		callingRate = CALLING_RATE;
		// totalPearlCount is static, so it holds this level's award until the next results screen
		// is built; replayGameLevel subtracts this same amount.
		totalPearlCount = getTotalPearlCount();

		isMaxLevelIncreased = false;

		// Level 0 skips the profile write, unlock and save. Any other level fills row gameLevel -
		// 1 of userData with one value per profile attribute, e.g. level 3 fills row 2.
		if (Config.gameAttribute.gameLevel != 0) {
			for (short i = 0; i < Config.gameAttribute.USER_PROFILE_ATTRIBUTES; i++) {
				Config.gameAttribute.userData[Config.gameAttribute.gameLevel - 1][i] = getProfileData(i);
			}
			updateGameLevel();
			Settings.save(game.getFileIO());
		}
		Config.gameAttribute.presentLevelCount = totalPearlCount;

		// for rendering animation functions purpose.

		height = 0.1f;
		// The jar animation starts from a near-empty fill height of 0.1 and a shown count of 0,
		// and renderJar raises both.
		pearlCount = 0;

		Assets.playSound(Assets.pearlJarFilling);

	}

	/**
	 * Maps a profile attribute index to a level statistic: 0 large glumpy fish, 1 carnivore fish,
	 * 2 gold plus silver coins, 3 diamonds plus emeralds plus rubies, 4 aliens killed, 5 play
	 * time. Any other index yields 0.
	 */
	public int getProfileData(int data) {
		int value = 0;
		switch (data) {
		case 0:
			value = Config.gameAttribute.noOfLargeGlumpyFish;
			break;
		case 1:
			value = Config.gameAttribute.noOfCarnivoreFish;
			break;
		case 2:
			value = Config.gameAttribute.noOfGoldCoinCollected + Config.gameAttribute.noOfSilverCoinCollected;
			break;
		case 3:
			value = Config.gameAttribute.noOfDiamondCollected + Config.gameAttribute.noOfEmeraldCollected
					+ Config.gameAttribute.noOfRubyCollected;
			break;
		case 4:
			value = Config.gameAttribute.noOfAlienKilled;
			break;
		case 5:
			value = Config.gameAttribute.timeOfPlay;
			break;
		default:
			break;
		}
		return value;
	}

	/**
	 * Buttons only show as pressed on touch-down, and every action runs on touch-up. Each screen
	 * change returns at once, so later events in the list are not handled here after setScreen.
	 */
	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				if (OverlapTester.pointInRectangle(menuButton.bounds, touchPoint)) {
					menuButton.buttonTapped();
				}

				if (OverlapTester.pointInRectangle(nextButton.bounds, touchPoint)) {
					nextButton.buttonTapped();
				}

				// The share button is neither pressed nor acted on once isPosted is set.
				if (!Config.gameAttribute.isPosted) {
					if (OverlapTester.pointInRectangle(facebookShareButton.bounds, touchPoint)) {
						facebookShareButton.buttonTapped();
					}
				}

				if (OverlapTester.pointInRectangle(retryButton.bounds, touchPoint)) {
					retryButton.buttonTapped();
				}

				if (OverlapTester.pointInRectangle(okConfirmationButton.bounds, touchPoint)) {
					okConfirmationButton.buttonTapped();
				}
				if (OverlapTester.pointInRectangle(cancelConfirmationButton.bounds, touchPoint)) {
					cancelConfirmationButton.buttonTapped();
				}
			}
			if (event.type == TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				menuButton.resetButton();
				retryButton.resetButton();
				nextButton.resetButton();
				facebookShareButton.resetButton();

				// A touch-up while gameLevel is already past maxGameLevel goes to level selection
				// before any button is checked.
				if (Config.gameAttribute.gameLevel > Config.gameAttribute.maxGameLevel) {
					game.setScreen(new LevelSelectionScreen(game));
					return;
				}

				if (OverlapTester.pointInRectangle(nextButton.bounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);

					// gameLevel is advanced first, so the checks below see the level about to be
					// played. Without the full game, reaching level 6 diverts to the upgrade
					// screen, and passing maxGameLevel shows the completion screen.
					playNextLevel();

					if (!Config.inAppPurchase.isFullGame) {
						if (Config.gameAttribute.gameLevel == 6) {

							Config.inAppPurchase.UpgradedFromMainMenu = false;
							game.setScreen(new GameUpgradeScreen(game));
							return;
						}
					}
					// game over
					if (Config.gameAttribute.gameLevel > Config.gameAttribute.maxGameLevel) {
						game.setScreen(new LevelCompletionScreen(game));
						return;
					}
					// starting next level

					game.setScreen(new MissionScreen(game));
					return;

				}
				if (OverlapTester.pointInRectangle(retryButton.bounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);

					// Undoes the constructor's unlock and pearl award before the same level's
					// mission screen opens.
					replayGameLevel();

					game.setScreen(new MissionScreen(game));
					return;
				}
				if (OverlapTester.pointInRectangle(menuButton.bounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);

					game.setScreen(new MainMenuScreen(game));
					return;
				}

				if (!Config.gameAttribute.isPosted) {
					if (OverlapTester.pointInRectangle(facebookShareButton.bounds, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						glGame.post();
					}
				}
				// OK in state 1 hides the prompt and then requests purchase package 0. Cancel only
				// hides the prompt.
				if (isShowingConfirmationAlert != 0) {
					if (OverlapTester.pointInRectangle(okConfirmationButton.bounds, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						if (isShowingConfirmationAlert == 1) {

							isShowingConfirmationAlert = 0;
							inAppPackages.getPackage(glGame, 0);

							return;
						}
					}
					if (OverlapTester.pointInRectangle(cancelConfirmationButton.bounds, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						isShowingConfirmationAlert = 0;
					}
				}
			}
		}
	}

	// counts and level logic code

	static int totalPearlCount; // total pearl earned
	/**
	 * Set only when this screen raised maxlevelPlayed, so a retry lowers it again by exactly one.
	 */
	boolean isMaxLevelIncreased;

	/**
	 * Unlocks the next level only when the player just finished the highest level reached so far,
	 * e.g. maxlevelPlayed 4 with gameLevel 4 becomes 5. Earned pearls are always added.
	 */
	public void updateGameLevel() {

		if (Config.gameAttribute.maxlevelPlayed == Config.gameAttribute.gameLevel) {
			Config.gameAttribute.maxlevelPlayed = Config.gameAttribute.maxlevelPlayed + 1;
			isMaxLevelIncreased = true;
		}

		Config.gameAttribute.pearlCount += totalPearlCount; // adding pearl count
		if (Config.gameAttribute.gameLevel != 0) {
			Settings.save(game.getFileIO());
		}

	}

	/**
	 * Only advances the level number; update chooses the next screen.
	 */
	public void playNextLevel() {
		Config.gameAttribute.gameLevel++;
	}

	/**
	 * Reverses updateGameLevel: lowers maxlevelPlayed if this screen raised it and removes this
	 * level's pearls, then saves unless the level is 0.
	 */
	public void replayGameLevel() {
		if (isMaxLevelIncreased) {
			Config.gameAttribute.maxlevelPlayed = Config.gameAttribute.maxlevelPlayed - 1;
		}

		Config.gameAttribute.pearlCount -= totalPearlCount; // subtracting pearl count for replay

		if (Config.gameAttribute.gameLevel != 0) {
			Settings.save(game.getFileIO());
		}
	}

	// returns total pearl count
	public int getTotalPearlCount() {
		// Sums per-achievement pearl values as a float and truncates once at the end, using the
		// level-1 values when gameLevel is 1.
		float pearl = 0;

		if (Config.gameAttribute.gameLevel == 1) {
			for (int i = 0; i < achievements.length; i++) {
				pearl += achievements[i].getPearlCountLevel1();
			}
		} else {
			for (int i = 0; i < achievements.length; i++) {
				pearl += achievements[i].getPearlCount();
			}
		}

		return (int) pearl;
	}

	/**
	 * Draw order sets the layering: the opaque background goes first without blending, then one
	 * blended batch with strips, jar and buttons. That batch ends before any text is drawn, and
	 * the confirmation overlay gets its own batch last so it covers everything beneath.
	 */
	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);

		batcher.beginBatch(Assets.background_perfomance);
		batcher.drawSprite(240, 160, 480, 320, Assets.backgroundRegion_perfomance);
		batcher.endBatch();

		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		batcher.beginBatch(Assets.items);
		presentPage(POSITION_X_STRIPBOX, (int) getY());

		// E.g. earning half of MAXIMUM_PEARLS gives 0.5. renderJar caps values above 1, so the jar
		// never overfills.
		float fillPercentage = (float) totalPearlCount / Achievements.MAXIMUM_PEARLS;
		renderJar(deltaTime, fillPercentage);

		batcher.drawSprite(menuButton.position.x, menuButton.position.y, menuButton.bounds.width,
				menuButton.bounds.height, Assets.menuButton);
		batcher.drawSprite(retryButton.position.x, retryButton.position.y, retryButton.bounds.width,
				retryButton.bounds.height, Assets.retryButton);
		batcher.drawSprite(nextButton.position.x, nextButton.position.y, nextButton.bounds.width,
				nextButton.bounds.height, Assets.nextLevelButton);
		batcher.drawSprite(facebookShareButton.position.x, facebookShareButton.position.y,
				facebookShareButton.bounds.width, facebookShareButton.bounds.height, Assets.faceBookButton);

		batcher.drawSprite(TEXT_ARROW_X, TEXT_ARROW_Y, TEXT_ARROW_WIDTH, TEXT_ARROW_HEIGHT, Assets.arrowText);

		batcher.endBatch();

		renderPearlCount(deltaTime);
		presentPageText(POSITION_X_STRIPBOX, (int) getY());

		Assets.glTextLarge.begin(1f, 1f, 1f, 1f);
		Assets.glTextLarge.setScale(0.4f);
		Assets.glTextLarge.drawCY("Share and get 5000 Pearls", 50, TEXT_ARROW_Y);

		Assets.glTextLarge.end();

		batcher.beginBatch(Assets.items);
		Assets.font.drawText(batcher, " ", 470, 10, 10);
		if (isShowingConfirmationAlert != 0) {
			presentConfirmationPaused();
		}
		batcher.endBatch();

		if (isShowingConfirmationAlert != 0) {
			presentConfirmationText();
		}

		gl.glDisable(GL10.GL_BLEND);
	}

	/**
	 * Dims the whole screen with a full-size translucent sprite, then draws the 300 by 110 alert
	 * box and its two buttons on top.
	 */
	private void presentConfirmationPaused() {
		batcher.drawSprite(240, 160, 480, 320, Assets.transparentBlack);
		batcher.drawSprite(240, 160, WIDTH_OF_ALERT,
				HEIGHT_OF_ALERT, Assets.alertBox);
		batcher.drawSprite(okConfirmationButton.position.x, okConfirmationButton.position.y,
				okConfirmationButton.bounds.width, okConfirmationButton.bounds.height, Assets.buyAlertButton);
		batcher.drawSprite(cancelConfirmationButton.position.x, cancelConfirmationButton.position.y,
				cancelConfirmationButton.bounds.width, cancelConfirmationButton.bounds.height, Assets.cancelButton);
	}

	/**
	 * Only state 1 has a message; any other non-zero state draws a blank string.
	 */
	private void presentConfirmationText() {
		Assets.glTextLarge.begin(0, 0, 0, 1f);
		Assets.glTextLarge.setScale(0.5f);
		if (isShowingConfirmationAlert == 1) {

			Assets.glTextLarge.drawCX("Do you want to buy full game ?", 240, 166);
		}

		else {
			Assets.glTextLarge.drawCX(" ", 240, 160);
		}
		Assets.glTextLarge.end();
	}

	/**
	 * The strip is given by its lower-left corner, so its centre is (pageX + 105, pageY + 16). The
	 * icon is drawn at 80% size, 17 units in from the strip's left edge.
	 */
	private void drawStrip(int achievementId, float pageX, float pageY) {
		batcher
				.drawSprite(pageX + WIDTH_OF_STRIP / 2, pageY + HEIGHT_OF_STRIP / 2, WIDTH_OF_STRIP, HEIGHT_OF_STRIP,
						Assets.missionStrip);

		// draw icons
		float scal = 0.8f;

		batcher.drawSpriteFixWidth(pageX + ICON_X_MARGIN, pageY + HEIGHT_OF_STRIP / 2, ICON_WIDTH * scal,
				ICON_HEIGHT * scal, achievements[achievementId].getAchievementIcon());

	}

	public void drawStripText(int achievementId, float pageX, float pageY) {

		Assets.glTextLarge.begin(0, 0, 0, 1f);
		Assets.glTextLarge.setScale(0.45f);
		Assets.glTextLarge.drawCY(achievements[achievementId].getAchievementText(), pageX + TEXT_X_MARGIN, pageY
				+ HEIGHT_OF_STRIP / 2);
		Assets.glTextLarge.end();
	}

	/**
	 * Entries with empty text are skipped without leaving a gap, because j counts only drawn
	 * strips. The k-th visible strip has its lower edge at 218 - k × 36 (182, 146, 110, …), and
	 * all strips start at x = 225 + 7 = 232.
	 */
	public void presentPage(int pagePosX, int pagePosY) {

		int j = 0;
		for (int i = 0; i < achievements.length; i++) {

			if (achievements[i].getAchievementText() != "") {
				drawStrip(i, pagePosX + MARGIN_BW_STRIP_X, pagePosY - (j + 1)
						* (HEIGHT_OF_STRIP + MARGIN_BW_STRIP_Y));
				j++;
			}
		}

	}

	/**
	 * Uses the same skip rule and spacing as presentPage so each line of text sits on its own
	 * strip.
	 */
	public void presentPageText(int pagePosX, int pagePosY) {

		int j = 0;
		for (int i = 0; i < achievements.length; i++) {

			if (achievements[i].getAchievementText() != "") {
				drawStripText(i, pagePosX + MARGIN_BW_STRIP_X, pagePosY - (j + 1)
						* (HEIGHT_OF_STRIP + MARGIN_BW_STRIP_Y));
				j++;
			}
		}
	}

	/**
	 * Returns the fixed top of the strip box, 218, for both the strip pass and the text pass.
	 */
	public float getY() {
		return POSITION_Y_STRIPBOX;
	}

	// for pearl jar rendering

	float height;
	/**
	 * height is the fill in pearls-image units, scaled to screen units by 320 / 768 wherever it is
	 * drawn. pearlCount is the number shown beside the arrow and counts up to totalPearlCount.
	 */
	int pearlCount;

	public void renderJar(float deltaTime, float fillRatio) {
		if (fillRatio > 1)
			fillRatio = 1;

		float pearlfillingTime = FILLING_TIME * fillRatio;

		// draw back cover
		batcher.drawSprite(POSITION_X_PEARLJAR, POSITION_Y_PEARLJAR + HEIGHT_PEARLJAR / 2, WIDTH_PEARLJAR_BACK,
				HEIGHT_PEARLJAR_BACK, Assets.pearlBackcover);

		// Each step raises height by one thirtieth of the full image and the count by total / (30
		// × ratio). For example, a total of 600 at ratio 0.5 adds 40 per step over about 15 steps.
		// Once the target height is reached, the count snaps to the exact total, which removes the
		// truncation error.
		if (--callingRate == 0) {
			if (height < Assets.pearlsHeight * fillRatio) {
				height += Assets.pearlsHeight / FILLING_TIME;
				pearlCount += (int) (totalPearlCount / pearlfillingTime);
			} else {
				pearlCount = totalPearlCount;
			}
			callingRate = CALLING_RATE;
		}
		// Takes the slice of the pearls image that ends at its bottom edge, `height` units tall,
		// so the fill appears to grow from the base.
		TextureRegion partOfPearls = new TextureRegion(Assets.items, Assets.pearlsX, (Assets.pearlsY
				+ Assets.pearlsHeight - height), Assets.pearlsWidth, height);

		// draw pearls
		batcher.drawSprite(POSITION_X_PEARLJAR, POSITION_Y_PEARLS
				- ((HEIGHT_PEARLS_MAX - height * 320 / 768)) / 2, WIDTH_PEARLS, height * 320 / 768, partOfPearls);

		// draw pearl cover (opened one);

		batcher.drawSprite(POSITION_X_PEARLJAR, POSITION_Y_PEARLS
				- (HEIGHT_PEARLS_MAX / 2 - height * 320 / 768), WIDTH_PEARLCOVER, HEIGHT_PEARLCOVER,
				Assets.pearlCover);
		batcher
				.drawSprite(ARROW_X, POSITION_Y_PEARLS - (HEIGHT_PEARLS_MAX / 2 - height * 320 / 768),
						ARROW_WIDTH, ARROW_HEIGHT, Assets.arrow);

		// draw pearl jar
		batcher
				.drawSprite(POSITION_X_PEARLJAR, POSITION_Y_PEARLJAR, WIDTH_PEARLJAR, HEIGHT_PEARLJAR, Assets.pearlJar);
	}

	/**
	 * Draws the animated count at x = 115, level with the arrow, so the number rises with the
	 * fill.
	 */
	public void renderPearlCount(float deltaTime) {

		Assets.glTextLarge.begin(1f, 1f, 1f, 1f);
		Assets.glTextLarge.drawCY(pearlCount + "", PEARL_COUNT_X, POSITION_Y_PEARLS
				- (HEIGHT_PEARLS_MAX / 2 - height * 320 / 768));
		Assets.glTextLarge.end();

	}

	/**
	 * Saves the settings when the app pauses, except on level 0.
	 */
	@Override
	public void pause() {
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
	public void keyDown() {

	}

	/**
	 * Back goes straight to the main menu without calling replayGameLevel, so this level's pearls
	 * and unlock are kept.
	 */
	@Override
	public GLScreen back() {
		return new MainMenuScreen(game);
	}

}
