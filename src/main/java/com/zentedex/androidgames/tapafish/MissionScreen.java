package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.Game;
import com.zentedex.androidgames.framework.Input.TouchEvent;
import com.zentedex.androidgames.framework.gl.Camera2D;
import com.zentedex.androidgames.framework.gl.SpriteBatcher;
import com.zentedex.androidgames.framework.gl.TextureRegion;
import com.zentedex.androidgames.framework.impl.GLScreen;
import com.zentedex.androidgames.framework.inapp3.inAppPackages;
import com.zentedex.androidgames.framework.util.OverlapTester;
import com.zentedex.androidgames.framework.util.Rectangle;
import com.zentedex.androidgames.framework.util.Tween;
import com.zentedex.androidgames.framework.util.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class MissionScreen extends GLScreen {

	Camera2D guiCam = new Camera2D(glGraphics, 480, 320);
	SpriteBatcher batcher = new SpriteBatcher(glGraphics, 100, guiCam);

	private static final int MARGIN = 25;
	private static final int PEARL_COUNT_X = 408;
	private static final int PEARL_COUNT_Y = 281;
	private static final int PEARL_COUNT_COVER_MARGIN = 10;
	private static final int GAME_LEVEL_X = 276;
	private static final int GAME_LEVEL_Y = 281;
	private static final int GAME_LEVEL_WIDTH = 35;
	private static final int GAME_LEVEL_HEIGHT = 31;
	private static final int POSITION_Y_STRIPBOX = 218;
	private static final int POSITION_X_STRIPBOX = 25;
	private static final int POSITION_Y_STRIPBOX_INAPP = 201;
	private static final int POSITION_X_STRIPBOX_INAPP = 15;
	private static final int HEIGHT_OF_STRIP = 39;
	private static final int WIDTH_OF_STRIP = 273;
	private static final int HEIGHT_OF_STRIP_INAPP = 31;
	private static final int WIDTH_OF_STRIP_INAPP = 273;
	private static final int HEIGHT_OF_BUTTON = 25;
	private static final int WIDTH_OF_BUTTON = 84;
	private static final int HEIGHT_OF_ALERT = 110;
	private static final int WIDTH_OF_ALERT = 300;
	private static final int SHOP_BUTTON_Y = 124;
	private static final int SHOP_BUTTON_X = 338;
	private static final int BUY_PET_BUTTON_Y = 95;
	private static final int BUY_PET_BUTTON_X = 338;
	private static final int COLUMN_MARGIN = 80;
	private static final int HEIGHT_OF_INAPP_SCREEN = 237;
	private static final int WIDTH_OF_INAPP_SCREEN = 327;
	private static final int CROSS_BUTTON_MARGIN_TOP = 30;
	private static final int CROSS_BUTTON_WIDTH = 28;
	private static final int CROSS_BUTTON_MARGIN_RIGHT = 32;
	private static final int CROSS_BUTTON_HEIGHT = 25;
	private static final int MARGIN_FONT_INAPP = 25;
	private static final int ICON_WIDTH_INAPP = 39;
	private static final int ICON_HEIGHT_INAPP = 34;
	private static final int TEXT_X_MARGIN_INAPP = 52;
	private static final int ICON_X_MARGIN_INAPP = 26;
	private static final int MARGIN_BW_STRIP_X_INAPP = 11;
	private static final int MARGIN_BW_STRIP_Y_INAPP = 5;
	private static final int WIDTH_OF_INAPP_HEAD = 112;
	private static final int HEIGHT_OF_INAPP_HEAD = 28;
	private static final int TEXT_X_MARGIN = 52;
	private static final int ICON_WIDTH = 40;
	private static final int ICON_HEIGHT = 35;
	private static final int ICON_X_MARGIN = 26;
	private static final int MARGIN_BW_STRIP_Y = 5;
	private static final int MARGIN_BW_STRIP_X = 11;
	private static final int MENU_BUTTON_Y = 270;
	private static final int MENU_BUTTON_X = 23;
	private static final int PLAY_BUTTON_Y = 28;
	private static final int PLAY_BUTTON_X = 347;
	private static final int SMALL_BUTTON_WIDTH = 120;
	private static final int SMALL_BUTTON_HEIGHT = 25;
	private static final int PLAY_BUTTON_WIDTH = 98;
	private static final int PLAY_BUTTON_HEIGHT = 60;
	private static final int NEW_WIDTH = 114;
	private static final int NEW_HEIGHT = 60;
	private static final int NEW_OBJECT_ICON_X = 397;
	private static final int NEW_OBJECT_ICON_Y = 197;
	private static final int NEW_Y = 158;
	private static final int NEW_X = 339;
	private static final int CONFIRMATION_X_BUTTON_MARGIN = 65;
	private static final int OK_MARGIN_Y = 35;

	Button playButton;
	Button buyPetButton;
	Button shopButton;
	Button menuButton;
	Button okButton;
	Button okConfirmationButton;
	Button cancelConfirmationButton;
	Rectangle inAppButton;
	Rectangle crossButtonMissionBounds;
	Rectangle newObjects;
	Rectangle[] inAppBounds;

	Vector2 touchPoint;

	int isShowingAlert;
	int isShowingConfirmationAlert;

	GameLevel levelDetail;

	String[] missions;
	TextureRegion[] missionIcon;
	Tween tweenStrip;

	// ------------------------------------------
	// Constructor
	// -------------------------------------------
	public MissionScreen(Game game) {
		super(game);

		// Update game level to read the values from settings file
		if (Config.gameAttribute.gameLevel == 0) {
			Settings.load(game.getFileIO());
		}

		// A level of 0 is never kept, because levelNumber[gameLevel - 1] in present() and
		// petsIndex[gameLevel - 1] below index by level minus one.
		if (Config.gameAttribute.gameLevel == 0) { // Start from beginning
			Config.gameAttribute.gameLevel = 1;
		}

		// Button is given its centre, so each x/y corner constant gets half the size added. For
		// example, play is centred at 347 + 98/2 = 396, 28 + 60/2 = 58.
		playButton = new Button(PLAY_BUTTON_X + PLAY_BUTTON_WIDTH / 2, PLAY_BUTTON_Y + PLAY_BUTTON_HEIGHT / 2, PLAY_BUTTON_WIDTH, PLAY_BUTTON_HEIGHT);
		buyPetButton = new Button(BUY_PET_BUTTON_X + SMALL_BUTTON_WIDTH / 2, BUY_PET_BUTTON_Y + SMALL_BUTTON_HEIGHT / 2, SMALL_BUTTON_WIDTH,
				SMALL_BUTTON_HEIGHT);
		shopButton = new Button(SHOP_BUTTON_X + SMALL_BUTTON_WIDTH / 2, SHOP_BUTTON_Y + SMALL_BUTTON_HEIGHT / 2, SMALL_BUTTON_WIDTH,
				SMALL_BUTTON_HEIGHT);
		menuButton = new Button(MENU_BUTTON_X + SMALL_BUTTON_WIDTH / 2, MENU_BUTTON_Y + SMALL_BUTTON_HEIGHT / 2, SMALL_BUTTON_WIDTH,
				SMALL_BUTTON_HEIGHT);
		// With integer division the dialog buttons sit at y = 160 - 35 + 25/2 = 137. OK is centred
		// at x = 240.
		okButton = new Button(480 / 2, 320 / 2 - OK_MARGIN_Y + HEIGHT_OF_BUTTON / 2, WIDTH_OF_BUTTON, HEIGHT_OF_BUTTON);
		// Yes and No sit 65 either side of the centre, at x = 175 and x = 305, on the same row as
		// OK.
		okConfirmationButton = new Button((480 / 2) - CONFIRMATION_X_BUTTON_MARGIN, 320 / 2 - OK_MARGIN_Y + HEIGHT_OF_BUTTON / 2, WIDTH_OF_BUTTON, HEIGHT_OF_BUTTON);
		cancelConfirmationButton = new Button((480 / 2) + CONFIRMATION_X_BUTTON_MARGIN, 320 / 2 - OK_MARGIN_Y + HEIGHT_OF_BUTTON / 2, WIDTH_OF_BUTTON, HEIGHT_OF_BUTTON);
		// These Rectangles take a lower-left corner, not a centre, the same way drawStripInApp
		// builds its bounds.
		inAppButton = new Rectangle(348, 269, SMALL_BUTTON_WIDTH, SMALL_BUTTON_HEIGHT);
		crossButtonMissionBounds = new Rectangle(373, 246, CROSS_BUTTON_WIDTH, CROSS_BUTTON_HEIGHT);
		newObjects = new Rectangle(NEW_X, NEW_Y, NEW_WIDTH, NEW_HEIGHT);
		// The five in-app bounds stay empty until presentPageInApp fills them while drawing the
		// window.
		inAppBounds = new Rectangle[5];
		touchPoint = new Vector2();
		isShowingAlert = 0;
		isShowingConfirmationAlert = 0;
		// The in-app window flag is shared through Config, so it is cleared here and this screen
		// never opens with the window already showing.
		Config.inAppPurchase.isShowingInAppWindow = false;

		levelDetail = new GameLevel(Config.gameAttribute.gameLevel);

		missions = new String[GameLevel.NO_OF_MAX_MISSIONS];
		missionIcon = new TextureRegion[GameLevel.NO_OF_MAX_MISSIONS];

		// This loop expects levelDetail.missions to hold at least NO_OF_MAX_MISSIONS entries.
		for (short i = 0; i < GameLevel.NO_OF_MAX_MISSIONS; i++) {
			missions[i] = levelDetail.missions[i].getMissionText();
			missionIcon[i] = levelDetail.missions[i].getMissionIcon();
		}

		// The strip tween starts at once, so mission strips begin to reveal on the first frame.
		tweenStrip = new Tween(0.7f, 1, 200, false);
		tweenStrip.start();
		Assets.music.pause();
	}

	// --------------------------------------------------------
	// Override functions
	// --------------------------------------------------------
	@Override
	public void update(float deltaTime) {
		// Past level 5 without the full game, this screen hands over to the upgrade screen on
		// every update and ignores input.
		if (Config.gameAttribute.gameLevel > 5 && !Config.inAppPurchase.isFullGame) {
			game.setScreen(new GameUpgradeScreen(game));
		} else {
			List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
			game.getInput().getKeyEvents();

			int len = touchEvents.size();

			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				// TOUCH_DOWN only sets the pressed look of a button. The action itself runs on
				// TOUCH_UP.
				if (event.type == TouchEvent.TOUCH_DOWN) {
					touchPoint.set(event.x, event.y);
					guiCam.touchToWorld(touchPoint);

					if (OverlapTester.pointInRectangle(playButton.bounds,
							touchPoint)) {// play button pressed
						playButton.buttonTapped();
					}
					if (OverlapTester.pointInRectangle(buyPetButton.bounds,
							touchPoint)) {// Buy pet button pressed
						buyPetButton.buttonTapped();
					}
					if (OverlapTester.pointInRectangle(menuButton.bounds,
							touchPoint)) {// menu button pressed
						menuButton.buttonTapped();
					}
					if (OverlapTester.pointInRectangle(shopButton.bounds,
							touchPoint)) {// shop button pressed
						shopButton.buttonTapped();
					}
					if (OverlapTester.pointInRectangle(okButton.bounds,
							touchPoint)) {// ok button pressed
						okButton.buttonTapped();
					}
					if (OverlapTester.pointInRectangle(
							okConfirmationButton.bounds, touchPoint)) {// ok button pressed
						okConfirmationButton.buttonTapped();
					}
					if (OverlapTester.pointInRectangle(
							cancelConfirmationButton.bounds, touchPoint)) {// cancel button pressed
						cancelConfirmationButton.buttonTapped();
					}
				}

				if (event.type == TouchEvent.TOUCH_UP) {
					touchPoint.set(event.x, event.y);
					guiCam.touchToWorld(touchPoint);

					// Every button is released on any touch-up, before hit testing, so no button
					// stays drawn as pressed after the finger lifts.
					playButton.resetButton();
					buyPetButton.resetButton();
					menuButton.resetButton();
					shopButton.resetButton();
					okButton.resetButton();
					okConfirmationButton.resetButton();
					cancelConfirmationButton.resetButton();

					// While the in-app window is open, only its cross button and package strips
					// respond. The buttons behind it are ignored.
					if (!Config.inAppPurchase.isShowingInAppWindow) {// if inApp
						// window is
						// not
						// present
						if (isShowingAlert == 0
								&& isShowingConfirmationAlert == 0) {// if
							// alert
							// is
							// not
							// present
							if (OverlapTester.pointInRectangle(
									inAppButton, touchPoint)) {// inAp button
								// clicked
								Assets.playSound(Assets.clickSound);
								Config.inAppPurchase.isShowingInAppWindow = true;
							}
							if (OverlapTester.pointInRectangle(
									newObjects, touchPoint)) {// new object
								// icon clicked
								Assets.playSound(Assets.clickSound);
								Config.gameAttribute.isHelpfromMenu = false;
								Config.gameAttribute.helpIndex = levelDetail.getNewObjectHelpPageNumber();
								game.setScreen(new HelpScreen(game));
								return;
							}
							if (OverlapTester.pointInRectangle(
									playButton.bounds, touchPoint)) {// play
								// button
								// clicked
								Assets.playSound(Assets.clickSound);

								// The pet check applies only after the pet shop level. Before
								// that, play starts straight away.
								if (Config.gameAttribute.gameLevel > Config.gameAttribute.PET_SHOP_ACTIVATE_AFTER_LEVEL) {// if
									// pet
									// mode
									// set

									boolean checkPet = false;

									// A pet counts as chosen if any entry in the current level's
									// row of petsIndex is non-zero. The row length is taken from
									// row 0.
									for (short j = 0; j < Config.gameAttribute.petsIndex[0].length; j++) {
										if (Config.gameAttribute.gameLevel != 0) {
											if (Config.gameAttribute.petsIndex[Config.gameAttribute.gameLevel - 1][j] != 0) {
												checkPet = true;
												break;
											}
										}
									}

									// If no pet is chosen, the game is not started. The player is
									// asked to confirm playing without one.
									if (!checkPet) {// if pet is not
										// selected for the
										// current game
										// level
										isShowingConfirmationAlert = 1;
										// continue skips the screen change and goes on with the
										// next touch event. The dialog opens on the next frame.
										continue;
									}
								}

								game.setScreen(new GameScreen(game));
								return;
							}
							if (OverlapTester.pointInRectangle(
									buyPetButton.bounds, touchPoint)) {// buy
								// pet
								// button
								// clicked
								Assets.playSound(Assets.clickSound);
								if (Config.gameAttribute.gameLevel > Config.gameAttribute.PET_SHOP_ACTIVATE_AFTER_LEVEL) {
									game.setScreen(new PetScreen(game));
									return;
								}

								// Alert code 2 selects the "Pets unlock" message in
								// presentAlertText.
								isShowingAlert = 2;
								return;
							}
							// The shop button only works after SHOP_ACTIVATE_AFTER_LEVEL. Below
							// that, tapping it does nothing.
							if (Config.gameAttribute.gameLevel > Config.gameAttribute.SHOP_ACTIVATE_AFTER_LEVEL) {
								if (OverlapTester.pointInRectangle(
										shopButton.bounds, touchPoint)) {// shop
									// button
									// clicked
									Assets.playSound(Assets.clickSound);
									Config.gameAttribute.isShopfromMenu = false;
									game.setScreen(new ShopScreen(game));
									return;
								}
							}
							if (OverlapTester.pointInRectangle(
									menuButton.bounds, touchPoint)) {// menu
								// button
								// clicked
								Assets.playSound(Assets.clickSound);
								game.setScreen(new LevelSelectionScreen(game));
								return;
							}
						}

						// The dialog checks run after the main buttons, in the same pass. A touch
						// that just opened a dialog can also land on its OK button.
						if (isShowingAlert != 0) {
							if (OverlapTester.pointInRectangle(okButton.bounds,
									touchPoint)) {// ok button clicked
								Assets.playSound(Assets.clickSound);
								isShowingAlert = 0;
							}
						}

						if (isShowingConfirmationAlert != 0) {
							if (OverlapTester.pointInRectangle(
									okConfirmationButton.bounds, touchPoint)) {// ok
								// button
								// clicked
								Assets.playSound(Assets.clickSound);
								// Only confirmation code 1 (play without pet) leads anywhere.
								// Cancel just closes the dialog.
								if (isShowingConfirmationAlert == 1) {
									isShowingConfirmationAlert = 0;
									game.setScreen(new GameScreen(game));
									return;
								}
							}
							if (OverlapTester.pointInRectangle(
									cancelConfirmationButton.bounds, touchPoint)) {// cancel
								// button
								// clicked
								Assets.playSound(Assets.clickSound);
								isShowingConfirmationAlert = 0;
							}
						}
					} else {
						if (OverlapTester.pointInRectangle(
								crossButtonMissionBounds, touchPoint)) {// cross
							// button
							// clicked
							Assets.playSound(Assets.clickSound);
							Config.inAppPurchase.isShowingInAppWindow = false;
							return;
						}

						// Package ids are 1-based, so strip j sells package j + 1.
						for (short j = 0; j < 5; j++) {
							if (OverlapTester.pointInRectangle(inAppBounds[j],
									touchPoint)) {// inAppPackages bought
								inAppPackages.getPackage(glGame, j + 1);
							}
						}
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

		// Background covers the whole 480 x 320 screen
		batcher.beginBatch(Assets.background_missionScreen);
		batcher.drawSprite(480 / 2, 320 / 2, 480, 320, Assets.backgroundRegion_missionScreen);
		batcher.endBatch();

		gl.glEnable(GL10.GL_BLEND); // Start blending
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		batcher.beginBatch(Assets.items);
		// Sprites for the whole page are batched first. Text is drawn after endBatch so it lands
		// on top of the strips and buttons.
		presentPage(MARGIN, (int) getY(), deltaTime); // Present Mission text
		// box
		drawNewObject(); // draw new object
		batcher.drawSpriteFixWidth(playButton.position.x,
				playButton.position.y, playButton.bounds.width,
				playButton.bounds.height, Assets.playButton); // draw play
		// button text
		// box
		// Level
		batcher.drawSprite(
				GAME_LEVEL_X,
				GAME_LEVEL_Y,
				GAME_LEVEL_WIDTH * 3 / 5,
				GAME_LEVEL_HEIGHT * 3 / 5f,
				Assets.levelNumber[Config.gameAttribute.gameLevel - 1]);// draw
		// Game level
		batcher.drawSprite(buyPetButton.position.x,
				buyPetButton.position.y, buyPetButton.bounds.width,
				buyPetButton.bounds.height, Assets.buyPetsButton);// draw buy
		// pet button
		// text box
		batcher.drawSprite(shopButton.position.x,
				shopButton.position.y, shopButton.bounds.width,
				shopButton.bounds.height, Assets.shopButton);// draw shop
		// button text
		// box
		batcher.drawSprite(menuButton.position.x,
				menuButton.position.y, menuButton.bounds.width,
				menuButton.bounds.height, Assets.backButton);// draw menu
		// button text
		// box
		// Pearl count
		batcher.drawSprite(
				PEARL_COUNT_X - PEARL_COUNT_COVER_MARGIN,
				PEARL_COUNT_Y,
				SMALL_BUTTON_WIDTH,
				SMALL_BUTTON_HEIGHT, Assets.pearlCountCover);

		batcher.endBatch();

		Assets.glTextLarge.begin(1, 1, 1, 1.0f);
		Assets.glTextLarge.setScale(0.5f);
		Assets.glTextLarge.drawC(
				Config.gameAttribute.pearlCount + "",
				PEARL_COUNT_X,
				PEARL_COUNT_Y);// Show Pearl count
		Assets.glTextLarge.end();

		presentPageText(MARGIN, (int) getY()); // Present text for mission texts
		drawNewObjectText();

		batcher.beginBatch(Assets.items);
		Assets.font.drawText(batcher, " " , 470, 10, 10);

		// The order is confirmation, then alert, then in-app window, and only one is drawn. The
		// text pass below uses the same order, so the text always matches the box under it.
		if (isShowingConfirmationAlert != 0) {
			presentConfirmationPaused();
		} else if (isShowingAlert != 0) {
			presentAlertPaused();
		} else if (Config.inAppPurchase.isShowingInAppWindow) {// inAp window
			// is present
			batcher.drawSprite(480 / 2, 320 / 2, 480, 320,
					Assets.transparentBlack);
			presentInApp();
		}
		batcher.endBatch();

		if (isShowingConfirmationAlert != 0) {
			// Present Text for Alert Dialog Box
			presentConfirmationText();
		} else if (isShowingAlert != 0) {
			// Present Text for Alert Dialog Box
			presentAlertText();
		} else if (Config.inAppPurchase.isShowingInAppWindow) {// inAp window
			// is present
			presentPageTextInApp(92, 243);
		}

		// Blending was enabled only for the overlay layers and is switched off again at the end of
		// each frame.
		gl.glDisable(GL10.GL_BLEND);
	}

	// -----------------------------------------------------
	// Support functions
	// -----------------------------------------------------

	// Draws the alert dialog over a dimmed screen
	private void presentAlertPaused() {
		batcher.drawSprite(480 / 2, 320 / 2, 480, 320, Assets.transparentBlack);

		batcher.drawSprite(480 / 2, 320 / 2, WIDTH_OF_ALERT, HEIGHT_OF_ALERT,
				Assets.alertBox);
		batcher.drawSprite(okButton.position.x, okButton.position.y,
				okButton.bounds.width, okButton.bounds.height, Assets.okButton);
	}

	private void presentConfirmationPaused() {
		batcher.drawSprite(480 / 2, 320 / 2, 480, 320, Assets.transparentBlack);

		batcher.drawSprite(480 / 2, 320 / 2, WIDTH_OF_ALERT, HEIGHT_OF_ALERT,
				Assets.alertBox);
		batcher.drawSprite(okConfirmationButton.position.x, okConfirmationButton.position.y,
				okConfirmationButton.bounds.width, okConfirmationButton.bounds.height, Assets.yesButton);
		batcher.drawSprite(cancelConfirmationButton.position.x, cancelConfirmationButton.position.y,
				cancelConfirmationButton.bounds.width, cancelConfirmationButton.bounds.height, Assets.noButton);
	}

	private void presentAlertText() {
		Assets.glTextLarge.begin(0, 0, 0, 1.0f);
		Assets.glTextLarge.setScale(0.5f);
		if (isShowingAlert == 1) {
			Assets.glTextLarge.drawCX("You should select a pet", 480 / 2,
					320 / 2 + 6);
		} else if (isShowingAlert == 2) {
			Assets.glTextLarge.drawCX(
					"Pets unlock at level 4",
					480 / 2, 320 / 2 + 6);
		} else {
			Assets.glTextLarge.drawCX(" ", 480 / 2, 320 / 2);
		}
		Assets.glTextLarge.end();
	}

	private void presentConfirmationText() {
		Assets.glTextLarge.begin(0, 0, 0, 1.0f);
		Assets.glTextLarge.setScale(0.5f);
		if (isShowingConfirmationAlert == 1) {
			Assets.glTextLarge.drawCX("Do you want to play without pet ?", 480 / 2,
					320 / 2 + 6);
		} else {
			Assets.glTextLarge.drawCX(" ", 480 / 2, 320 / 2);
		}
		Assets.glTextLarge.end();
	}

	public void drawNewObject() {

		float scalingFactor = 0.6f;

		if (levelDetail.getNewObject() != null) { // if new object is present
			batcher.drawSprite(
					NEW_OBJECT_ICON_X,
					NEW_OBJECT_ICON_Y,
					(levelDetail.getDimensionObject()[0] * scalingFactor),
					(levelDetail.getDimensionObject()[1] * scalingFactor),
					levelDetail.getNewObject());
		}
	}

	public void drawNewObjectText() {
		Assets.glTextLarge.begin(0, 0, 0, 1.0f);
		Assets.glTextLarge.setScale(0.5f);

		// ------ to draw new object text -------
		if (levelDetail.getNewObjectText() != null) {
			Assets.glTextLarge.drawC(levelDetail.getNewObjectText(),
					NEW_OBJECT_ICON_X, (NEW_OBJECT_ICON_Y - 27));
		}
		Assets.glTextLarge.end();
	}

	// Present inAppPackages Pearls Packages
	private void presentInApp() {

		batcher.drawSprite(480 / 2, 320 / 2, WIDTH_OF_INAPP_SCREEN,
				HEIGHT_OF_INAPP_SCREEN, Assets.missionScreen);

		// With x = 92 and y = 243, strip i has its left edge at 103 and its bottom at 243 -
		// (i+1)*36. That gives 207 for the first strip down to 63 for the fifth.
		presentPageInApp(92, 243);
	}

	private void drawStripInApp(int stripNo, float x, float y) {

		// The bounds are rebuilt every frame from where the strip is drawn. Touches therefore test
		// against the layout of the last drawn frame.
		inAppBounds[stripNo] = new Rectangle(x, y, WIDTH_OF_STRIP_INAPP,
				HEIGHT_OF_STRIP_INAPP);
		batcher.drawSprite((WIDTH_OF_STRIP_INAPP / 2)
				+ x, (HEIGHT_OF_STRIP_INAPP / 2) + y, WIDTH_OF_STRIP_INAPP,
				HEIGHT_OF_STRIP_INAPP, Assets.missionStrip);

		// The pearl icon is centred 26 units right of the strip's left edge, halfway up the strip.
		batcher.drawSprite(ICON_X_MARGIN_INAPP + x, (HEIGHT_OF_STRIP_INAPP / 2)
				+ y, ICON_WIDTH_INAPP, ICON_HEIGHT_INAPP, Assets.pearlsIcon);
	}

	public void drawStripTextInApp(int stripNo, float x, float y) {

		Assets.glTextLarge.begin(0, 0, 0, 1.0f);
		Assets.glTextLarge.setScale(0.45f);
		// Amount and price use the same 1-based package id as the purchase call in update(). The
		// price column is 80 units right of the amount.
		Assets.glTextLarge.draw(
				inAppPackages.getPackageAmount(stripNo + 1) + "",
				x + TEXT_X_MARGIN_INAPP,
				(y + HEIGHT_OF_STRIP_INAPP - MARGIN_FONT_INAPP));
		Assets.glTextLarge
				.draw("$" + inAppPackages.getPackageCost(stripNo + 1) + " USD",
						x + TEXT_X_MARGIN_INAPP + COLUMN_MARGIN,
						(y + HEIGHT_OF_STRIP_INAPP - MARGIN_FONT_INAPP));

		Assets.glTextLarge.end();
	}

	public void presentPageInApp(int x, int y) {
		// The heading is centred horizontally, 10 units above the y passed in.
		batcher.drawSprite(480 / 2, y + 10,
				WIDTH_OF_INAPP_HEAD, HEIGHT_OF_INAPP_HEAD, Assets.buyPearlsHead);

		for (int i = 0; i < 5; i++) {
			drawStripInApp(
					i,
					x + MARGIN_BW_STRIP_X_INAPP,
					y
							- ((i + 1) * (HEIGHT_OF_STRIP_INAPP + 5)));
		}
	}

	public void presentPageTextInApp(int x, int y) {

		for (int i = 0; i < 5; ++i) {
			drawStripTextInApp(
					i,
					x + MARGIN_BW_STRIP_X_INAPP,
					y
							- ((i + 1) * (HEIGHT_OF_STRIP_INAPP + 5)));
		}
	}

	// Draw strip for current level
	private void drawStrip(int missionId, float x, float y, float scale) {

		// The strip whose id + 1 equals the tween count is the one still growing. It is drawn at
		// tween scale without an icon, and every earlier strip is drawn at full size with its
		// icon.
		int index = tweenStrip.getCount();
		if (index == missionId + 1) {
			// new mission arrived
			batcher.drawSprite((WIDTH_OF_STRIP / 2) + x,
					HEIGHT_OF_STRIP / 2 + y, WIDTH_OF_STRIP * scale,
					HEIGHT_OF_STRIP * scale, Assets.missionStrip);
		} else {
			// old mission
			batcher.drawSprite((WIDTH_OF_STRIP / 2) + x,
					HEIGHT_OF_STRIP / 2 + y, WIDTH_OF_STRIP, HEIGHT_OF_STRIP,
					Assets.missionStrip);

			if (missionId != -1) {
				batcher.drawSprite(ICON_X_MARGIN + x, HEIGHT_OF_STRIP / 2 + y,
						ICON_WIDTH, ICON_HEIGHT, missionIcon[missionId]);
			}
		}

	}

	// Write text for mission strip in current level
	public void drawStripText(int missionId, float x, float y) {

		Assets.glTextLarge.begin(0, 0, 0, 1.0f);

		int index = tweenStrip.getCount();
		// The growing strip gets blank text, so its words only appear once it reaches full size.
		if (index == missionId + 1) {
			// new mission arrived
			Assets.glTextLarge.setScale(0.45f);
			Assets.glTextLarge.draw(" ", x + TEXT_X_MARGIN, (y
					+ HEIGHT_OF_STRIP - MARGIN_FONT_INAPP));
		} else {
			// old mission

			Assets.glTextLarge.setScale(0.45f);
			Assets.glTextLarge.draw(missions[missionId], x + TEXT_X_MARGIN,
					(y + HEIGHT_OF_STRIP - MARGIN_FONT_INAPP));

		}
		Assets.glTextLarge.end();

	}

	// Present Mission strips in current level
	public void presentPage(int x, int y, float deltaTime) {

		int missionCount = 0;
		// The tween count tells how many strips have been revealed so far. Each finished animation
		// restarts the tween, and strips keep revealing until the count passes the number of
		// missions.
		int runningIndex = tweenStrip.getCount(); // current running mission
		// index

		float scale = tweenStrip.getValue(deltaTime);

		for (int i = 0; i < runningIndex && i < missions.length; i++) {
			if (missions[i] != "") {
				if (tweenStrip.isAnimComplete()
						&& runningIndex <= missions.length) {
					tweenStrip.restart();
				}
				// The y position uses missionCount rather than i, so skipped empty missions leave
				// no gap. The first strip sits at 218 - 44 = 174, and each next strip 44 units
				// lower.
				drawStrip(i, x + MARGIN_BW_STRIP_X, y
						- ((missionCount + 1) * (HEIGHT_OF_STRIP + MARGIN_BW_STRIP_Y)),
						scale);
				missionCount++;
			}
		}
	}

	// Present text of Mission strips in current level
	public void presentPageText(int x, int y) {
		int missionCount = 0;
		int runningIndex = tweenStrip.getCount();
		// This must walk the missions exactly like presentPage, so each text lines up with its
		// strip.
		for (int i = 0; i < runningIndex && i < missions.length; ++i) {
			if (missions[i] != "") {
				drawStripText(i, x + MARGIN_BW_STRIP_X, y
						- ((missionCount + 1) * (HEIGHT_OF_STRIP + MARGIN_BW_STRIP_Y)));
				missionCount++;
			}
		}
	}

	// Get y position for page in current level
	public float getY() {
		return POSITION_Y_STRIPBOX;
	}

	@Override
	public void pause() {
		// Settings are saved only once a level is set. A level of 0 is never written.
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
		return new LevelSelectionScreen(game);
	}

	@Override
	public void keyDown() {

	}

}
