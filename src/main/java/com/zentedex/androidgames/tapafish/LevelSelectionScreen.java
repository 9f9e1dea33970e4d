/*
 * Shows the level-selection grid, routes taps to the mission screen, the main menu, the upgrade
 * screen or an in-app pearl-purchase window, and draws overlays. The constructor sorts the 15
 * levels into display types from Config progress and purchase flags. update() marks buttons
 * pressed on touch-down and acts on touch-up, and present() draws the screen in layers. The in-app
 * strips' hit rectangles are created by drawStripInApp while drawing, so the hit tests in update()
 * use the rectangles from the last drawn frame. Screen state is kept in int flags here and in
 * Config.inAppPurchase.isShowingInAppWindow.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.Game;
import com.zentedex.androidgames.framework.Input;
import com.zentedex.androidgames.framework.gl.Camera2D;
import com.zentedex.androidgames.framework.gl.SpriteBatcher;
import com.zentedex.androidgames.framework.gl.TextureRegion;
import com.zentedex.androidgames.framework.impl.GLScreen;
import com.zentedex.androidgames.framework.inapp3.inAppPackages;
import com.zentedex.androidgames.framework.util.OverlapTester;
import com.zentedex.androidgames.framework.util.Rectangle;
import com.zentedex.androidgames.framework.util.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class LevelSelectionScreen extends GLScreen {
	// measurement attributes
	private static final int NO_OF_LEVELS = 15;
	/**
	 * Spacing between button centres in world units: columns are 73 apart and rows are 60 apart.
	 */
	private static final int BUTTON_X_DIFF = 73;
	private static final int BUTTON_Y_DIFF = 60;
	private static final int NO_OF_BUTTONS_IN_ROW = 5;
	
	/**
	 * Display type codes stored per level in levelType. They decide which sprite is drawn, whether
	 * the level number is shown and whether a tap opens the level.
	 */
	private static final int BUTTON_TYPE_PLAYED = 2;
	private static final int BUTTON_TYPE_UNLOCK = 1;
	private static final int BUTTON_TYPE_LOCK = 0;
	private static final int BUTTON_TYPE_NOT_PURCHASED = 3;
	private static final int BUTTON_TYPE_COMINGSOON = 4;

	private static final int BUTTON_WIDTH = 59;
	private static final int BUTTON_HEIGHT = 42;
		
	private static final int MENU_BUTTON_X = 23;
	private static final int MENU_BUTTON_Y = 276;
		
	private static final int PEARL_COUNT_X = 408;
	private static final int PEARL_COUNT_Y = 287;
	
	private static final int PEARL_COUNT_COVER_MARGIN = 10;
	private static final int HEIGHT_OF_ALERT = 110;
	private static final int WIDTH_OF_ALERT = 300;
	private static final int WIDTH_OF_BUTTON = 84;
	private static final int HEIGHT_OF_BUTTON = 25;
	private static final int OK_MARGIN_Y = 35;
	private static final int CONFIRMATION_X_BUTTON_MARGIN = 65;
	
	private static final int SMALL_BUTTON_WIDTH = 120;
	private static final int SMALL_BUTTON_HEIGHT = 25;

	//Inapp definitions
	private static final int ICON_X_MARGIN_INAPP = 26;
	private static final int ICON_WIDTH_INAPP=39;
	private static final int ICON_HEIGHT_INAPP=34;
	private static final int MARGIN_FONT_INAPP=25;
	private static final int MARGIN_BW_STRIP_X_INAPP=11;
	private static final int MARGIN_BW_STRIP_Y_INAPP=5;
	private static final int HEIGHT_OF_STRIP_INAPP=31;
	private static final int WIDTH_OF_STRIP_INAPP=273;
	private static final int HEIGHT_OF_INAPP_SCREEN=237;
	private static final int WIDTH_OF_INAPP_SCREEN=327;
	private static final int HEIGHT_OF_INAPP_HEAD = 28;
	private static final int WIDTH_OF_INAPP_HEAD = 112;
	private static final int TEXT_X_MARGIN_INAPP = 52;
	private static final int POSITION_X_STRIPBOX_INAPP =15;
	private static final int POSITION_Y_STRIPBOX_INAPP = 201;
	
	private static final int CROSS_BUTTON_WIDTH = 28;
	private static final int CROSS_BUTTON_HEIGHT = 25;
	private static final int CROSS_BUTTON_MARGIN_RIGHT = 32;
	private static final int CROSS_BUTTON_MARGIN_TOP = 30;

	private static final int LARGE_UPGRADE_BG_WIDTH = 373;
	private static final int LARGE_UPGRADE_BG_HEIGHT = 58;
	private static final int UPGRADE_BUTTON_WIDTH = 168;
	private static final int UPGRADE_BUTTON_HEIGHT = 29;
	private static final int Y_MARGIN = 19;
	private static final int COLUMN_MARGIN = 80;

	/**
	 * All layout and hit testing use a fixed 480x320 world, and touchToWorld maps raw touch
	 * coordinates into it.
	 */
	Camera2D guiCam = new Camera2D(glGraphics, 480, 320);
	SpriteBatcher batcher = new SpriteBatcher(glGraphics, 100, guiCam);
	Button okButton ;
	Button okConfirmationButton;
	Button cancelConfirmationButton;
	Rectangle inAppButton;
	/**
	 * inAppBounds has one slot per purchase strip. The slots stay null until presentPageInApp has
	 * drawn the strips once.
	 */
	Rectangle crossButtonMissionBounds, inAppBounds[];
	Vector2 touchPoint;
	/**
	 * 0 means no alert; 1 and 2 select the message text in presentAlertText.
	 */
	int isShowingAlert;
	/**
	 * 0 means no confirmation; 1 asks whether to play without a pet, and Yes then starts
	 * GameScreen.
	 */
	int isShowingConfirmationAlert;
	Button[] levelButtons;
	/**
	 * Indexed by level minus one, parallel to levelButtons.
	 */
	int[] levelType;
	Button menuButton;
	Button upgradeButton;

	public LevelSelectionScreen(Game game) {
		super(game);
		// Settings are loaded only while gameLevel is still 0. After that gameLevel is forced to
		// at least 1, so pause() always saves once this screen exists.
		if(Config.gameAttribute.gameLevel == 0){
			Settings.load(game.getFileIO());
		}
		if (Config.gameAttribute.gameLevel == 0) {
			Config.gameAttribute.gameLevel = 1;
		}
		okButton = new Button(240f, 137f, WIDTH_OF_BUTTON,
				HEIGHT_OF_BUTTON);
		okConfirmationButton = new Button(175f,137f,WIDTH_OF_BUTTON,HEIGHT_OF_BUTTON);
		cancelConfirmationButton = new Button (305f,137f,WIDTH_OF_BUTTON,HEIGHT_OF_BUTTON);
		inAppButton= new Rectangle(348, 275, 120, 25);
		crossButtonMissionBounds = new Rectangle(373, 246, CROSS_BUTTON_WIDTH, CROSS_BUTTON_HEIGHT);
		inAppBounds = new Rectangle[5];
		touchPoint = new Vector2();
		isShowingAlert = 0;
		isShowingConfirmationAlert=0;
		Config.inAppPurchase.isShowingInAppWindow =false;
		levelButtons = new Button[NO_OF_LEVELS];
		levelType = new int[NO_OF_LEVELS];
		menuButton = new Button(83, 288, SMALL_BUTTON_WIDTH,SMALL_BUTTON_HEIGHT);
		// Builds 3 rows of 5. In the x formula, floor(5/2)=2 gives x=73*(j-2)+240, so the columns
		// sit at 94, 167, 240, 313 and 386. In the y formula, floor(3/2)=1 gives y=141-60*(i-1),
		// so rows 0, 1 and 2 sit at 201, 141 and 81 and level 1 is top-left.
		for (short i = 0; i < (NO_OF_LEVELS / NO_OF_BUTTONS_IN_ROW); i++) {
			for (short j = 0; j < NO_OF_BUTTONS_IN_ROW; j++) {
				int gameLevel = i*NO_OF_BUTTONS_IN_ROW + j + 1;
				
				// The checks run in order, so the first match wins. Example: maxGameLevel 15,
				// maxlevelPlayed 3, no full game gives levels 1 and 2 PLAYED, 3 UNLOCK, 4 and 5
				// LOCK, and 6 to 15 NOT_PURCHASED, because levels above NO_OF_LEVELS/3 = 5 need
				// the full game.
				if(gameLevel > Config.gameAttribute.maxGameLevel ) levelType[i*NO_OF_BUTTONS_IN_ROW + j]= BUTTON_TYPE_COMINGSOON;
				else if(gameLevel > (NO_OF_LEVELS/3) && !Config.inAppPurchase.isFullGame) levelType[i*NO_OF_BUTTONS_IN_ROW + j]= BUTTON_TYPE_NOT_PURCHASED;
				else if( gameLevel < Config.gameAttribute.maxlevelPlayed) levelType[i*NO_OF_BUTTONS_IN_ROW + j]= BUTTON_TYPE_PLAYED;
				else if( gameLevel == Config.gameAttribute.maxlevelPlayed) levelType[i*NO_OF_BUTTONS_IN_ROW + j]= BUTTON_TYPE_UNLOCK;
				else levelType[i*NO_OF_BUTTONS_IN_ROW + j] = BUTTON_TYPE_LOCK;
				// grid centred horizontally on 240 and vertically on 141
				levelButtons[i*NO_OF_BUTTONS_IN_ROW + j] = new Button(( BUTTON_X_DIFF
						* (j - (float) Math.floor(NO_OF_BUTTONS_IN_ROW / 2)) + 240), 141
						- BUTTON_Y_DIFF
						* (i - (float) Math.floor((NO_OF_LEVELS / NO_OF_BUTTONS_IN_ROW) / 2)),
						BUTTON_WIDTH, BUTTON_HEIGHT);
			}
		}
		// Centred on the middle of the grid, the same spot as level 8. When the game is not full,
		// level 8 is NOT_PURCHASED and hidden under the upgrade banner.
		upgradeButton = new Button(240, 141, UPGRADE_BUTTON_WIDTH, UPGRADE_BUTTON_HEIGHT);
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// The key-event list is fetched but never read; only touch events drive this screen.
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {

			Input.TouchEvent event = touchEvents.get(i);
			// Touch-down only sets the pressed look. No action fires until touch-up, and locked,
			// unpurchased and coming-soon levels never show as pressed.
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				for (short j = 0; j < levelButtons.length; j++) {// loop for level buttons
					if (OverlapTester.pointInRectangle(levelButtons[j].bounds,
							touchPoint)) {
						if(levelType[j] == BUTTON_TYPE_PLAYED || levelType[j] == BUTTON_TYPE_UNLOCK){
							levelButtons[j].buttonTapped();
						}
					}
				}
				if (OverlapTester.pointInRectangle(okButton.bounds, touchPoint)) {
					okButton.buttonTapped();
				}
				if (OverlapTester.pointInRectangle(okConfirmationButton.bounds,	touchPoint)) {
					okConfirmationButton.buttonTapped();
				}
				if (OverlapTester.pointInRectangle(cancelConfirmationButton.bounds,
						touchPoint)) {
					cancelConfirmationButton.buttonTapped();
				}
				if (OverlapTester.pointInRectangle(menuButton.bounds, touchPoint)) {
					menuButton.buttonTapped();
				}
				if (OverlapTester.pointInRectangle(upgradeButton.bounds, touchPoint)) {
					upgradeButton.buttonTapped();
				}
			}

			// Every button is reset first, so a press that slides off a button and lifts elsewhere
			// leaves nothing stuck in the pressed state.
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				for (short j = 0; j < levelButtons.length; j++) {
					if(levelType[j] == BUTTON_TYPE_PLAYED || levelType[j] == BUTTON_TYPE_UNLOCK){
						levelButtons[j].resetButton();
					}
				}
				upgradeButton.resetButton();
				okButton.resetButton();
				menuButton.resetButton();
				okConfirmationButton.resetButton();
				cancelConfirmationButton.resetButton();
				
				// While the in-app window is open, only its close button and purchase strips
				// respond. Otherwise the grid and header respond only when neither alert is up.
				if(!Config.inAppPurchase.isShowingInAppWindow ){
					if (isShowingAlert == 0 && isShowingConfirmationAlert==0) {
						if (OverlapTester.pointInRectangle(inAppButton, touchPoint)) {
							Assets.playSound(Assets.clickSound);
							Config.inAppPurchase.isShowingInAppWindow=true;
							return;
						}
						if (OverlapTester.pointInRectangle(menuButton.bounds, touchPoint)) {
							Assets.playSound(Assets.clickSound);
							game.setScreen(new MainMenuScreen(game));
							return;
						}
						// Tested before the level loop, so a tap on the shared centre opens the
						// upgrade screen. When the game is full this test is skipped and the same
						// tap reaches level 8 instead.
						if (!Config.inAppPurchase.isFullGame && OverlapTester.pointInRectangle(upgradeButton.bounds, touchPoint)) {
							Assets.playSound(Assets.clickSound);
							Config.inAppPurchase.UpgradedFromMainMenu = false;
							game.setScreen(new GameUpgradeScreen(game));
							return;
						}
						for (short j = 0; j < levelButtons.length; j++) {
							// Any hit returns, even on a level that updateLevel ignores, so one
							// touch-up triggers at most one level action.
							if(OverlapTester.pointInRectangle(levelButtons[j].bounds, touchPoint)){
								updateLevel(levelType[j],j+1);
								return;
							}
						}
					}
					
					
					if (isShowingAlert != 0) {
						if (OverlapTester.pointInRectangle(okButton.bounds, touchPoint)) {
							Assets.playSound(Assets.clickSound);
							isShowingAlert = 0;
							return;
						}
					}
					
					if ( isShowingConfirmationAlert!=0) {
						if (OverlapTester.pointInRectangle(okConfirmationButton.bounds,	touchPoint)) {
							Assets.playSound(Assets.clickSound);
							// Only code 1 has a Yes action. The flag is cleared before switching
							// screens.
							if(isShowingConfirmationAlert==1){isShowingConfirmationAlert=0;	game.setScreen(new GameScreen(game));	return;}
						}
						if (OverlapTester.pointInRectangle(cancelConfirmationButton.bounds,	touchPoint)) {
							Assets.playSound(Assets.clickSound);
							isShowingConfirmationAlert = 0;
						}
					}
				}else if(Config.inAppPurchase.isShowingInAppWindow){
					if (OverlapTester.pointInRectangle(crossButtonMissionBounds, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						Config.inAppPurchase.isShowingInAppWindow=false;
						return;
					}
					// The strips are numbered from 0 here, but package ids passed to inAppPackages
					// start at 1.
					for(short k=0;k<5;k++){
					if(OverlapTester.pointInRectangle(inAppBounds[k], touchPoint)){
						inAppPackages.getPackage(glGame, k+1);
					}
					}
				}
			}
		}
	}

	/**
	 * PLAYED and UNLOCK both record the chosen level in Config and open MissionScreen. The other
	 * types, including coming soon, which has no case, fall through without sound or effect.
	 */
	private void updateLevel(int levelType,int level) {
		switch(levelType){
		case BUTTON_TYPE_PLAYED : Assets.playSound(Assets.clickSound);Config.gameAttribute.gameLevel = level;
				game.setScreen(new MissionScreen(game));
				break;
		case BUTTON_TYPE_NOT_PURCHASED :break;
		case BUTTON_TYPE_LOCK : break;
		case BUTTON_TYPE_UNLOCK : 
			Assets.playSound(Assets.clickSound);
			Config.gameAttribute.gameLevel = level;
				game.setScreen(new MissionScreen(game));
				break;
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		// The background uses its own texture, so it gets a separate batch drawn before blending
		// is enabled.
		batcher.beginBatch(Assets.background_levelSelection);
		batcher.drawSprite(240, 160, 480, 320,
				Assets.backgroundRegion_levelSelection);
		batcher.endBatch();
		

		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(Assets.items);
		for (short i = 0; i < levelButtons.length; i++) {
			// NOT_PURCHASED levels are skipped because the upgrade banner drawn below covers that
			// area.
			if(levelType[i] != BUTTON_TYPE_NOT_PURCHASED) batcher.drawSprite(levelButtons[i].position.x,levelButtons[i].position.y, levelButtons[i].bounds.width,levelButtons[i].bounds.height, getButtonAsset(levelType[i]));
		}
		if(!Config.inAppPurchase.isFullGame){
			batcher.drawSprite(240, 141, LARGE_UPGRADE_BG_WIDTH, LARGE_UPGRADE_BG_HEIGHT,Assets.notPurchasedLevelBG);
			batcher.drawSprite(upgradeButton.position.x,upgradeButton.position.y, upgradeButton.bounds.width,upgradeButton.bounds.height, Assets.upgradeButton);
		}
		batcher.drawSprite(menuButton.position.x,menuButton.position.y, menuButton.bounds.width,menuButton.bounds.height, Assets.backButton);
		batcher.drawSprite(PEARL_COUNT_X - PEARL_COUNT_COVER_MARGIN, PEARL_COUNT_Y, SMALL_BUTTON_WIDTH,SMALL_BUTTON_HEIGHT, Assets.pearlCountCover);
		batcher.endBatch();
		// Each playable number is drawn twice: first in white, offset half a unit right and down,
		// then in brown at the button centre, so the white shows as an edge behind the brown.
		Assets.glTextLarge.begin(1, 1, 1, 1);
		Assets.glTextLarge.setScale(0.7f);
		for (short i = 0; i < levelButtons.length; i++) {
			if(levelType[i]==BUTTON_TYPE_PLAYED || levelType[i]==BUTTON_TYPE_UNLOCK){
				Assets.glTextLarge.drawC("" + (i+1),(levelButtons[i].position.x+ 0.5f),(levelButtons[i].position.y - 0.5f));
			}
		}
		Assets.glTextLarge.end();
		Assets.glTextLarge.begin(0.53725f,0.28627f,0.08627f, 1);
		Assets.glTextLarge.setScale(0.7f);
		for (short i = 0; i < levelButtons.length; i++) {
			if(levelType[i]==BUTTON_TYPE_PLAYED || levelType[i]==BUTTON_TYPE_UNLOCK){
				Assets.glTextLarge.drawC("" + (i+1),(levelButtons[i].position.x), (levelButtons[i].position.y));
			}
		}
		Assets.glTextLarge.end();
		Assets.glTextLarge.begin(1, 1, 1, 1);
		Assets.glTextLarge.setScale(0.5f);
		Assets.glTextLarge.drawC("" + Config.gameAttribute.pearlCount,PEARL_COUNT_X, PEARL_COUNT_Y);
		Assets.glTextLarge.end();
		//Start Inapp elements
		batcher.beginBatch(Assets.items);
		Assets.font.drawText(batcher, " ", 470, 10, 10);
		// Overlay sprites and overlay text are chosen by the same priority: confirmation, then
		// alert, then in-app window. Text is drawn after endBatch so it lands on top of the
		// batched panels.
		if(isShowingConfirmationAlert != 0){
			presentConfirmationPaused();
		}else if(isShowingAlert != 0) {
			presentAlertPaused();
		}else if(Config.inAppPurchase.isShowingInAppWindow){
			batcher.drawSprite(240, 160, 480, 320,Assets.transparentBlack);
			presentInApp();
		}
		batcher.endBatch();
		if(isShowingConfirmationAlert != 0){
			presentConfirmationText();
		}else if(isShowingAlert != 0) {
			presentAlertText();
		}else if(Config.inAppPurchase.isShowingInAppWindow){
			presentPageTextInApp(92, 243);
		}

		gl.glDisable(GL10.GL_BLEND);
	}
	/**
	 * Falls back to the coming-soon sprite for unknown codes. NOT_PURCHASED maps to the lock
	 * sprite even though present() does not draw those levels.
	 */
	private TextureRegion getButtonAsset(int buttonType) {
		TextureRegion button = Assets.comingSoonLevelButton;
		switch(buttonType){
		case BUTTON_TYPE_PLAYED : button = Assets.playedLevelButton;
				break;
		case BUTTON_TYPE_NOT_PURCHASED : button = Assets.lockLevelButton;
				break;
		case BUTTON_TYPE_LOCK : button = Assets.lockLevelButton;
				break;
		case BUTTON_TYPE_UNLOCK :	button = Assets.unlockLevelButton;
				break;
		case BUTTON_TYPE_COMINGSOON :	button = Assets.comingSoonLevelButton;
				break;
		}
		return button;
	}

	private void presentAlertPaused() {
		batcher.drawSprite(240, 160, 480, 320, Assets.transparentBlack);
		batcher.drawSprite(240, 160, WIDTH_OF_ALERT, HEIGHT_OF_ALERT,
				Assets.alertBox);
		batcher.drawSprite(okButton.position.x, okButton.position.y,okButton.bounds.width, okButton.bounds.height, Assets.okButton);
	}
	private void presentConfirmationPaused() {
		batcher.drawSprite(240, 160, 480, 320, Assets.transparentBlack);
		batcher.drawSprite(240, 160, WIDTH_OF_ALERT, HEIGHT_OF_ALERT,
				Assets.alertBox);
		batcher.drawSprite(okConfirmationButton.position.x, okConfirmationButton.position.y,
				okConfirmationButton.bounds.width, okConfirmationButton.bounds.height, Assets.yesButton);
		batcher.drawSprite(cancelConfirmationButton.position.x, cancelConfirmationButton.position.y,
				cancelConfirmationButton.bounds.width, cancelConfirmationButton.bounds.height, Assets.noButton);
	}

	private void presentAlertText() {
		Assets.glTextLarge.begin(0, 0, 0, 1);
		Assets.glTextLarge.setScale(0.5f);
		// The text baseline is 160+35-29 = 166, just above the OK button at y 137.
		if(isShowingAlert == 1) Assets.glTextLarge.drawCX("You should select a pet", 240, 160 + OK_MARGIN_Y -29);
		else if(isShowingAlert == 2) Assets.glTextLarge.drawCX("Pets unlock at level 4", 240, 160 + OK_MARGIN_Y -29);
		else Assets.glTextLarge.drawCX(" ", 240, 160 );
		
		Assets.glTextLarge.end();
	}
	private void presentConfirmationText() {
		Assets.glTextLarge.begin(0, 0, 0, 1);
		Assets.glTextLarge.setScale(0.5f);
		if(isShowingConfirmationAlert == 1) Assets.glTextLarge.drawCX("Do you want to play without pet ?", 240, 160 + OK_MARGIN_Y -29);
		else Assets.glTextLarge.drawCX(" ", 240, 160 );
		Assets.glTextLarge.end();
	}
	
	private void presentInApp(){
		batcher.drawSprite(240, 160, WIDTH_OF_INAPP_SCREEN, HEIGHT_OF_INAPP_SCREEN, Assets.missionScreen);
		presentPageInApp(92, 243);
	}
	
	/**
	 * Records the strip's hit rectangle with (x, y) as its lower-left corner and draws the sprite
	 * centred at half its size from there. The pearl icon sits 26 units in from the left edge.
	 */
	private void drawStripInApp(int stripNo, float x, float y) {
			inAppBounds[stripNo]= new Rectangle(x, y, WIDTH_OF_STRIP_INAPP, HEIGHT_OF_STRIP_INAPP);
			batcher.drawSprite(x + WIDTH_OF_STRIP_INAPP/2, y + HEIGHT_OF_STRIP_INAPP/2,WIDTH_OF_STRIP_INAPP, HEIGHT_OF_STRIP_INAPP, Assets.missionStrip);
			batcher.drawSprite(x + ICON_X_MARGIN_INAPP, y + HEIGHT_OF_STRIP_INAPP/2,ICON_WIDTH_INAPP, ICON_HEIGHT_INAPP, Assets.pearlsIcon);
		}

	public void drawStripTextInApp(int stripNo, float x, float y) {
		Assets.glTextLarge.begin(0, 0, 0, 1);
		Assets.glTextLarge.setScale(0.45f);
		// Both lines share the baseline y+31-25, that is 6 above the strip's bottom. The amount
		// starts 52 in and the price 132 in. The strip number is shifted by one to match the
		// 1-based package ids.
		Assets.glTextLarge.draw((new StringBuilder()).append(inAppPackages.getPackageAmount(stripNo+1)).toString(),x + TEXT_X_MARGIN_INAPP,y + HEIGHT_OF_STRIP_INAPP - MARGIN_FONT_INAPP);
		Assets.glTextLarge.draw("$"+inAppPackages.getPackageCost(stripNo+1)+" USD",x + TEXT_X_MARGIN_INAPP + 80,y + HEIGHT_OF_STRIP_INAPP - MARGIN_FONT_INAPP);
		Assets.glTextLarge.end();
	}

	/**
	 * With x=92 and y=243, the strips start at x=103 and step down 36 per strip (31 high plus a 5
	 * gap). Their bottoms are at 207, 171, 135, 99 and 63, and the header is at 253.
	 */
	public void presentPageInApp(int x, int y) {
		batcher.drawSprite(240, y + 10, WIDTH_OF_INAPP_HEAD,HEIGHT_OF_INAPP_HEAD, Assets.buyPearlsHead);
		for (int i = 0; i<5;i++) {
			drawStripInApp(i, x+MARGIN_BW_STRIP_X_INAPP,y-( i+1) * (HEIGHT_OF_STRIP_INAPP + MARGIN_BW_STRIP_Y_INAPP));
		}
	}
	/**
	 * Uses the same positions as presentPageInApp so each text line lands on its strip, and it
	 * must be called with the same x and y.
	 */
	public void presentPageTextInApp(int x, int y) {
		for (int i = 0; i<5;i++) {
			drawStripTextInApp(i, x+ MARGIN_BW_STRIP_X_INAPP,y-( i+1) * (HEIGHT_OF_STRIP_INAPP + MARGIN_BW_STRIP_Y_INAPP));
		}
	}
	
	@Override
	public void pause() {
		// Progress is saved only once a level is set; 0 marks settings that were never loaded.
		if(Config.gameAttribute.gameLevel != 0){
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

	@Override
	public GLScreen back() {
		// The back action leads to the main menu, the same target as the on-screen back button.
		return new MainMenuScreen(game);
	}
}
