/*
 * Runs one play session of the fish game as a state machine: the `state` field picks which update
 * handler reads touches and which present routine draws overlays each frame. `update` clamps the
 * frame time and sends it to one per-state handler, and only the running handler advances `World`
 * and the play clock. `present` draws the world through `WorldRenderer`, then switches to a
 * 480x320 GUI camera for buttons, dialogs and text. Handlers move between states or hand control
 * to `MainMenuScreen`, `MissionScreen`, `PerformanceScreen` or a new `GameScreen`, and world
 * events are turned into sounds through a `WorldListener`.
 */
package com.zentedex.androidgames.tapafish;

import android.util.FloatMath;

import com.zentedex.androidgames.framework.Game;
import com.zentedex.androidgames.framework.Input.TouchEvent;
import com.zentedex.androidgames.framework.Screen;
import com.zentedex.androidgames.framework.gl.Camera2D;
import com.zentedex.androidgames.framework.gl.FPSCounter;
import com.zentedex.androidgames.framework.gl.SpriteBatcher;
import com.zentedex.androidgames.framework.gl.TextureRegion;
import com.zentedex.androidgames.framework.impl.GLScreen;
import com.zentedex.androidgames.framework.util.OverlapTester;
import com.zentedex.androidgames.framework.util.Rectangle;
import com.zentedex.androidgames.framework.util.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends GLScreen {	
	/**
	 * Values of `state`. Both `update` and `present` switch on them, so a new state needs a case
	 * in each.
	 */
	static final int GAME_READY = 0;
	static final int GAME_RUNNING = 1;
	static final int GAME_PAUSED = 2;
	static final int GAME_LEVEL_END = 3;
	static final int GAME_OVER = 4;
	static final int GAME_PAUSED_MISSION = 5;
	static final int GAME_PAUSED_ALERT = 6;
	static final int GAME_CONFIRMATION_PAUSED = 7;
	
	/**
	 * Sizes and offsets below are in `guiCam` units, where the screen is 480 wide and 320 high
	 * with (240, 160) at its center.
	 */
	private static final int HEIGHT_OF_BUTTON = 28;
	private static final int WIDTH_OF_BUTTON = 124;
	
	private static final int HEIGHT_OF_LARGE_BUTTON = 32;
	private static final int WIDTH_OF_LARGE_BUTTON = 82;
	
	private static final int TEXT_X_STATUS = 14;
	private static final int TEXT_X_MARGIN = 52;
	private static final int CONFIRMATION_X_BUTTON_MARGIN = 65;
	
	private static final int Y_OF_LARGE_BUTTON = 282;
	
	private static final int CROSS_BUTTON_MARGIN_TOP = 30;
	private static final int CROSS_BUTTON_MARGIN_RIGHT = 32;
	
	private static final int CROSS_BUTTON_WIDTH = 28;
	private static final int CROSS_BUTTON_HEIGHT = 25;
	
	private static final int HEIGHT_OF_MISSION_SCREEN = 237;
	private static final int WIDTH_OF_MISSION_SCREEN = 327;
	
	private static final int SCORE_TOP_MARGIN = 63;
	private static final int SCORE_RIGHT_MARGIN = 55;
	
	private static final int HEIGHT_OF_PAUSE_SCREEN = 118;
	private static final int WIDTH_OF_PAUSE_SCREEN = 150;
	
	private static final int HEIGHT_OF_GAMEOVER_SCREEN = 112;
	private static final int WIDTH_OF_GAMEOVER_SCREEN = 347;
	
	private static final int HEIGHT_OF_MISSIONS_HEAD = 28;
	private static final int WIDTH_OF_MISSIONS_HEAD = 112;
	
	private static final int HEIGHT_OF_STRIP = 39;
	private static final int WIDTH_OF_STRIP = 273;
	
	private static final int MARGIN_BW_STRIP_X = 11;
	private static final int MARGIN_BW_STRIP_Y = 5;
	
	private static final int POSITION_X_STRIPBOX = 15;
	private static final int POSITION_Y_STRIPBOX = 201;
	
	private static final int ICON_X_MARGIN = 26;
	
	private static final int ICON_WIDTH = 40;
	private static final int ICON_HEIGHT = 35;
	
	private static final int MARGIN_X = 40;
	private static final int MARGIN_Y = 50;
	
	private static final int X_MARGIN = 3;
	private static final int MARGIN = 7;
	
	private static final int MARKER_MARGIN = 2;
	private static final int MARKER_HEIGHT = 23;
	private static final int MARKER_WIDTH = 26;
	
	private static final int HEIGHT_OF_READY = 113;
	private static final int WIDTH_OF_READY = 216;
	
	private static final int MARGIN_FONT = 25;
	
	private static final int HEIGHT_OF_ALERT = 110;
	private static final int WIDTH_OF_ALERT = 300;
	
	private static final int HEIGHT_OF_BUTTON_ALERT = 25;
	private static final int WIDTH_OF_BUTTON_ALERT = 84;
	
	/**
	 * `present` resets `scale` to this on every frame outside the alert state, and
	 * `presentAlertPaused` adds 0.045 per frame. That reaches 1 after 20 frames (0.1 + 20 *
	 * 0.045), which lines up with `TIMER`.
	 */
	private static final float INITIAL_ALERT_SCALE = 0.1f;
	
	/**
	 * Number of presented frames the level-complete alert grows before its text and Ok button
	 * appear.
	 */
	private static final int TIMER = 20;
	
	private static final int OK_MARGIN_Y = 35;
	
	ControlPanel cP;
	
	/**
	 * Holds one of the `GAME_*` constants. It starts at `GAME_READY` and is changed only by the
	 * handlers, `pause` and `keyDown`.
	 */
	int state;
	/**
	 * Every touch is converted by `touchToWorld` into this camera's space before any button hit
	 * test.
	 */
	Camera2D guiCam;
	/**
	 * Scratch vector that is overwritten for each touch event. It holds raw pixels until
	 * `touchToWorld` converts it in place.
	 */
	Vector2 touchPoint;
	SpriteBatcher batcher;
	World.WorldListener worldListener;
	World world;
	WorldRenderer renderer;

	Button pauseButton;
	Button missionButton;
	Button resetButton;
	Button quitButton;
	Button resumeButton;
	Button retryButton;
	Button menuButton;
	
	Rectangle crossButtonMissionBounds;
	Button okButton;
	Button okConfirmationButton;
	Button cancelConfirmationButton;
	
	Rectangle ready;
	
	/**
	 * `runningTime` collects clamped frame time while running, and `playingseconds` is its
	 * whole-second floor. `timeString` stays null until the first running frame, so `present`
	 * skips the timer text before that.
	 */
	int playingseconds;
	float runningTime;
	String timeString;
	
	/**
	 * Set just before entering `GAME_CONFIRMATION_PAUSED` and chooses both the message and what
	 * Yes does. With 0, a blank message is shown and Yes has no effect.
	 */
	int isShowingConfirmationAlert;
	/**
	 * Value 1 is set when the world reports the next level: it drives the growing alert and
	 * "Completed" text, and Ok then leads to `GAME_LEVEL_END`. Value 2 shows a fixed-size
	 * practice-mode box, and Ok resumes play.
	 */
	int isShowingAlert;
	/**
	 * `time` counts presented frames spent in the level-complete alert. `scale` is that alert
	 * box's current size factor.
	 */
	int time;
	float scale;
	
	int lastScore;
	String scoreString;
	
	/**
	 * Mission texts and icons are copied out of the level's missions once, in the constructor, and
	 * indexed by mission id.
	 */
	GameLevel levelDetail;
	String[] missions;
	TextureRegion[] missionIcon;
	FPSCounter fpsCounter;

	/**
	 * Builds the GUI camera, batcher, world and renderer, places every button, and loads the
	 * current level's missions. The game begins in `GAME_READY`, and music starts only when sound
	 * is enabled.
	 */
	public GameScreen(Game game) {
		super(game);
		
		cP = new ControlPanel();
		state = GAME_READY;
		guiCam = new Camera2D(glGraphics, 480, 320);
		touchPoint = new Vector2();
		batcher = new SpriteBatcher(glGraphics, 1000, guiCam);
		
		// Each world callback plays the matching sound, so the world never touches audio directly.
		worldListener = new World.WorldListener() {
			
			@Override
			public void alienEnters() {
				Assets.playSound(Assets.alienEnters);				
			}
			
			@Override
			public void coinCollected() {
				Assets.playSound(Assets.coinCollected);				
			}
			
			@Override
			public void eatFish() {
				Assets.playSound(Assets.eatFish);				
			}
			
			@Override
			public void enemyApproaching() {
				Assets.playSound(Assets.enemyApproaching);				
			}
			
			@Override
			public void fishGrowing() {
				Assets.playSound(Assets.fishGrowing);
			}
			
			@Override
			public void fishEatingFood() {
				Assets.playSound(Assets.fishEating);				
			}
			
			@Override
			public void fishSpawn() {
				Assets.playSound(Assets.fishSpawn);				
			}
			
			@Override
			public void laserHit() {
				Assets.playSound(Assets.laserHit);
			}
			
			@Override
			public void missionComplete() {
				Assets.playSound(Assets.missionComplete);				
			}
			
			@Override
			public void upgradation() {
				Assets.playSound(Assets.upgradation);				
			}
			
			@Override
			public void zombieConversion() {
				Assets.playSound(Assets.zombieConversion);				
			}

			@Override
			public void levelComplete() {
				Assets.playSound(Assets.levelComplete);
			}
		};

		world = new World(worldListener);
		renderer = new WorldRenderer(glGraphics, batcher, world);

		if(Config.gameAttribute.soundEnable)
			Assets.music.play();

		pauseButton = new Button(436, 298, WIDTH_OF_LARGE_BUTTON, HEIGHT_OF_LARGE_BUTTON);
		missionButton = new Button(44, 298, WIDTH_OF_LARGE_BUTTON, HEIGHT_OF_LARGE_BUTTON);
		resetButton = new Button(240, 160, WIDTH_OF_BUTTON, HEIGHT_OF_BUTTON);
		// Pause menu column, spaced HEIGHT_OF_BUTTON + MARGIN = 35 apart: resume at y 195, reset
		// at 160, quit at 125.
		quitButton = new Button(240, 160 - HEIGHT_OF_BUTTON - MARGIN, WIDTH_OF_BUTTON, HEIGHT_OF_BUTTON);
		resumeButton = new Button(240, 160 + HEIGHT_OF_BUTTON + MARGIN, WIDTH_OF_BUTTON, HEIGHT_OF_BUTTON);
		// Game-over buttons sit side by side at y 124: retry at x 240 + 62 + 40 = 342 and menu at
		// 240 - 62 - 40 = 138.
		retryButton = new Button(240 + WIDTH_OF_BUTTON / 2 + MARGIN_X, 124, WIDTH_OF_BUTTON, HEIGHT_OF_BUTTON);
		menuButton = new Button(240 - WIDTH_OF_BUTTON / 2 - MARGIN_X, 124, WIDTH_OF_BUTTON, HEIGHT_OF_BUTTON);
		// Close area in the mission panel's top-right corner. With integer halves 163 and 118, its
		// corner is x 240 + 163 - 32 + 2 = 373, y 160 + 118 - 30 - 2 = 246, and it is 28 by 25.
		crossButtonMissionBounds = new Rectangle(480 / 2 + WIDTH_OF_MISSION_SCREEN / 2 - CROSS_BUTTON_MARGIN_RIGHT + 2, 320 / 2 + HEIGHT_OF_MISSION_SCREEN / 2 - CROSS_BUTTON_MARGIN_TOP - 2, CROSS_BUTTON_WIDTH, CROSS_BUTTON_HEIGHT);
		
		okButton = new Button(240, 139, WIDTH_OF_BUTTON_ALERT, HEIGHT_OF_BUTTON_ALERT);
		
		// Yes and No buttons in the confirmation dialog, 65 either side of center: x 175 and x
		// 305, both at y 139.
		okConfirmationButton = new Button(240 - CONFIRMATION_X_BUTTON_MARGIN, 139, WIDTH_OF_BUTTON_ALERT, HEIGHT_OF_BUTTON_ALERT);
		cancelConfirmationButton = new Button(240 + CONFIRMATION_X_BUTTON_MARGIN, 139, WIDTH_OF_BUTTON_ALERT, HEIGHT_OF_BUTTON_ALERT);
		
		// Built from a lower-left corner, (132, 104), with size 216x113, so it covers the ready
		// sprite that `presentReady` draws centered at (240, 160).
		ready = new Rectangle(240 - WIDTH_OF_READY / 2, 160 - HEIGHT_OF_READY / 2, WIDTH_OF_READY, HEIGHT_OF_READY);
		
		isShowingConfirmationAlert = 0;
		isShowingAlert = 0;
		time = 0;
		// Overwritten with `INITIAL_ALERT_SCALE` by the first `present` outside the alert state,
		// before any alert can show.
		scale = 0.4f;
		
		lastScore = 0;
		scoreString = "0";
		levelDetail = new GameLevel(Config.gameAttribute.gameLevel);
		missions = new String[GameLevel.NO_OF_MAX_MISSIONS];
		missionIcon = new TextureRegion[GameLevel.NO_OF_MAX_MISSIONS];
		// Fills every slot up to `NO_OF_MAX_MISSIONS`, so `levelDetail.missions` must hold at
		// least that many entries.
		for (short i = 0; i < GameLevel.NO_OF_MAX_MISSIONS; i++) {
			missions[i] = levelDetail.missions[i].getMissionText();
			missionIcon[i] = levelDetail.missions[i].getMissionIcon();
		}
		Config.gameAttribute.isPosted = false; 
		fpsCounter = new FPSCounter();
	}

	@Override
	public void update(float deltaTime) {
		// A long frame, such as one after the app resumes, counts as at most 0.1 s. A 0.5 s gap
		// adds only 0.1 to the world and the play clock.
		if (deltaTime > 0.1f)
			deltaTime = 0.1f;

		switch (state) {
		case GAME_READY:
			updateReady();
			break;
		case GAME_RUNNING:
			updateRunning(deltaTime);
			break;
		case GAME_PAUSED:
			updatePaused();
			break;
		case GAME_LEVEL_END:
			updateLevelEnd();
			break;
		case GAME_OVER:
			updateGameOver();
			break;
		case GAME_PAUSED_MISSION:
			updateMissionPaused();
			break;
		case GAME_PAUSED_ALERT:
			updateAlertPaused();
			break;
		case GAME_CONFIRMATION_PAUSED:
			updateConfirmationAlertPaused();
			break;
		}
	}
	
	/**
	 * Only a touch-down inside the ready rectangle starts play, and it zeroes the clock first. The
	 * world is not updated while waiting.
	 */
	private void updateReady() {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				
				if(OverlapTester.pointInRectangle(ready, touchPoint)) {
						runningTime  = 0;
						playingseconds = 0;
						state = GAME_RUNNING;
				}
			}
		}	
	}

	/**
	 * Advances the clock, handles touches, then updates the world and checks whether the level
	 * ended or the game was lost. The pause and mission buttons return early, which skips
	 * `world.update` for that frame.
	 */
	private void updateRunning(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		
		runningTime += deltaTime;
		// Whole seconds played, for example runningTime 65.7 gives 65.
		playingseconds = (int) FloatMath.floor(runningTime);
		
		// Formats the time as two-digit minutes and seconds when both are under 10. For example,
		// 65 s gives min 1 and sec 5, so "01:05". 754 s gives "12:34".
		int min = playingseconds/60;
		int sec = playingseconds%60;
		
		if (min<10 && sec<10) {
			timeString = "0" + min + ":0" + sec; 
		} else if (min<10) {
			timeString = "0" + min + ":" + sec;
		} else if(sec<10){
			timeString = min+":"+"0"+sec;
		}else {
			timeString = min+":"+sec;
		}
		
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			// Any event other than touch-down, such as a drag or a release, clears the pressed
			// look on every top-bar button.
			if (event.type != TouchEvent.TOUCH_DOWN) {
				for (short j = 0; j < ControlPanel.NO_OF_ITEMS; j++) {
					world.topBar[j].resetButton();
				}
			}else {
				world.isTouch = 1;
				touchPoint.set(event.x, event.y);
				// screen coordinates to world units (15 x 10)
				world.touchPt.x = (touchPoint.x * Config.gameAttribute.FRUSTUM_WIDTH) / glGraphics.getWidth();
				// Screen y grows downward, so it is flipped before scaling. On a 480x320 display,
				// pixel (240, 80) with a 15 by 10 frustum becomes (7.5, 7.5).
				world.touchPt.y = ((glGraphics.getHeight() - touchPoint.y) * Config.gameAttribute.FRUSTUM_HEIGHT) / glGraphics.getHeight();		
				
				// A touch above the playfield's upper bound is flagged 2 instead of 1, which
				// separates top-bar touches from playfield touches.
				if(world.isTouch == 1 && world.touchPt.y > Config.gameAttribute.WORLD_UPPER_BOUND) {
					world.isTouch = 2;
				}
				
				// Must come after the world-unit conversion above, because it overwrites
				// `touchPoint`, which until now held raw pixels.
				guiCam.touchToWorld(touchPoint);
				
				if (OverlapTester.pointInRectangle(pauseButton.bounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					Assets.music.pause();
					Assets.pauseSound(Assets.alienEnters);
					state = GAME_PAUSED;
					return;
				}
				
				if(OverlapTester.pointInRectangle(missionButton.bounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					
					// Level 0 is practice mode, where this button is drawn as a back button and
					// asks to leave (confirmation 1) instead of opening the mission list.
					if (Config.gameAttribute.gameLevel != 0) {
						Assets.music.pause();
						Assets.pauseSound(Assets.alienEnters);
						state = GAME_PAUSED_MISSION;
						return;
					}else {
						Assets.music.pause();
						Assets.pauseSound(Assets.alienEnters);
						isShowingConfirmationAlert = 1;
						state = GAME_CONFIRMATION_PAUSED;
						return;
					}
				}
			}
		}
		world.update(deltaTime);
		
		// The score text is rebuilt from the shared amount on every running frame.
		scoreString = Config.gameAttribute.amount+"";
		
		// world state 1: level finished
		if (world.state == Config.gameAttribute.WORLD_STATE_NEXT_LEVEL) {
			// Progress is saved only for real levels, never for practice. Both outcome checks run,
			// and the game-over branch pauses music.
			state = GAME_PAUSED_ALERT;
			isShowingAlert = 1;
			if(Config.gameAttribute.gameLevel != 0)
				Settings.save(game.getFileIO());
			
		}
		// world state 2: game over
		if (world.state == Config.gameAttribute.WORLD_STATE_GAME_OVER) {
			Assets.music.pause();
			state = GAME_OVER;
			if(Config.gameAttribute.gameLevel != 0)
				Settings.save(game.getFileIO());
		}		
	}

	/**
	 * Buttons work in two phases: touch-down only shows the pressed look, and touch-up clears all
	 * pressed looks and acts on whichever button contains the release point. Resume plays music
	 * again if sound is on, quit asks to leave, and reset asks to restart.
	 */
	private void updatePaused() {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				
				if (OverlapTester.pointInRectangle(resumeButton.bounds, touchPoint)){
					resumeButton.buttonTapped();
				}
				if(OverlapTester.pointInRectangle(quitButton.bounds, touchPoint)) {
					quitButton.buttonTapped();
				}
				if(OverlapTester.pointInRectangle(resetButton.bounds, touchPoint)) {
					resetButton.buttonTapped();
				}
			}
			
			if (event.type == TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				
				resumeButton.resetButton();
				quitButton.resetButton();
				resetButton.resetButton();
				
				if (OverlapTester.pointInRectangle(resumeButton.bounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					if (Config.gameAttribute.soundEnable)
						Assets.music.play();
					state = GAME_RUNNING;
					return;
				} if (OverlapTester.pointInRectangle(quitButton.bounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					isShowingConfirmationAlert = 1;
					state = GAME_CONFIRMATION_PAUSED;
					return;
				} if (OverlapTester.pointInRectangle(resetButton.bounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					isShowingConfirmationAlert = 2;
					state = GAME_CONFIRMATION_PAUSED;
					return;
				}
			}		
		}
	}
	

	/**
	 * The Ok button's hit test is checked on release. With alert 1 it pauses music, saves for real
	 * levels, and moves to `GAME_LEVEL_END`. With alert 2 it resumes play.
	 */
	private void updateAlertPaused() {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				
				if (OverlapTester.pointInRectangle(okButton.bounds, touchPoint)){
					okButton.buttonTapped();
				}
			}
			
			if (event.type == TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				
				okButton.resetButton();
				
				if (OverlapTester.pointInRectangle(okButton.bounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					
					if(isShowingAlert == 1) {
						isShowingAlert = 0;
						Assets.music.pause();
						state = GAME_LEVEL_END;
						if(Config.gameAttribute.gameLevel != 0) 
							Settings.save(game.getFileIO());
						return;
					} else if (isShowingAlert == 2){
						if (Config.gameAttribute.soundEnable)
							Assets.music.play();
						state = GAME_RUNNING;
						isShowingAlert =0;
					}
				}
			}
		}
	}
	
	// isShowingConfirmationAlert: 1 = leave the game, 2 = restart
	private void updateConfirmationAlertPaused() {
		// Yes with 1 goes to the main menu. Yes with 2 opens `MissionScreen` for a real level or a
		// new `GameScreen` in practice. No always returns to `GAME_PAUSED`, even when the dialog
		// came from the practice back button while running.
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				
				if (OverlapTester.pointInRectangle(okConfirmationButton.bounds, touchPoint))
					okConfirmationButton.buttonTapped();
				if (OverlapTester.pointInRectangle(cancelConfirmationButton.bounds, touchPoint))
					cancelConfirmationButton.buttonTapped();
			}
			
			if (event.type == TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				
				okConfirmationButton.resetButton();
				cancelConfirmationButton.resetButton();
				
				if (OverlapTester.pointInRectangle(okConfirmationButton.bounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					if (isShowingConfirmationAlert == 1) {
						isShowingConfirmationAlert = 0;
						Assets.music.pause();
						game.setScreen(new MainMenuScreen(game));
						return;
					} else if (isShowingConfirmationAlert == 2){
						isShowingConfirmationAlert = 0;
						if(Config.gameAttribute.gameLevel != 0)  {
							Assets.music.pause();
							game.setScreen(new MissionScreen(game));
							return;
						}else {
							game.setScreen(new GameScreen(game));
							return;
						}
					}
				}
				
				if (OverlapTester.pointInRectangle(cancelConfirmationButton.bounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					isShowingConfirmationAlert = 0;
					state = GAME_PAUSED;
				}
			}
		}
	}
	
	/**
	 * Only a release inside the close area resumes play. All other touches, including touch-downs,
	 * are ignored.
	 */
	private void updateMissionPaused() {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				if (OverlapTester.pointInRectangle(crossButtonMissionBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					if (Config.gameAttribute.soundEnable)
						Assets.music.play();
					state = GAME_RUNNING;
					return;
				}
			}
		}
	}
	
	/**
	 * Runs on the first frame after Ok is pressed. It records the seconds played in the shared
	 * config so `PerformanceScreen` can read them, then switches to that screen.
	 */
	private void updateLevelEnd() {
		state = GAME_READY;
		Config.gameAttribute.timeOfPlay = playingseconds;
		game.setScreen(new PerformanceScreen(game));
	}
	
	/**
	 * Uses the same press and release pattern as the pause menu. Retry restarts through
	 * `MissionScreen` on a real level or with a new `GameScreen` in practice.
	 */
	private void updateGameOver() {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				
				if (OverlapTester.pointInRectangle(menuButton.bounds, touchPoint))
					menuButton.buttonTapped();
				if (OverlapTester.pointInRectangle(retryButton.bounds, touchPoint))
					retryButton.buttonTapped();
			}
			
			if (event.type == TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				
				menuButton.resetButton();
				retryButton.resetButton();
				
				if (OverlapTester.pointInRectangle(menuButton.bounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					game.setScreen(new MainMenuScreen(game));
					return;
				}
				
				if (OverlapTester.pointInRectangle(retryButton.bounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					if(Config.gameAttribute.gameLevel != 0){
						game.setScreen(new MissionScreen(game));
						return;
					} else {
						game.setScreen(new GameScreen(game));
						return;
					}
				}
			}
		}
	}

	/**
	 * Order matters here. The world renders with its own camera first, `guiCam` then resets the
	 * viewport and matrices for the GUI, and all state sprites share one batch from
	 * `Assets.items`. Text is drawn after `endBatch` because `glTextLarge` runs its own begin/end.
	 */
	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		renderer.render();
		
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		batcher.beginBatch(Assets.items);
		
		// In practice mode the mission slot shows a back image, which matches the leave
		// confirmation that `updateRunning` opens there.
		if(Config.gameAttribute.gameLevel == 0 )
			batcher.drawSprite(missionButton.position.x, missionButton.position.y, missionButton.bounds.width, missionButton.bounds.height, Assets.backLargeButton);
		else
			batcher.drawSprite(missionButton.position.x, missionButton.position.y, missionButton.bounds.width, missionButton.bounds.height, Assets.missionLargeButton);
		batcher.drawSprite(pauseButton.position.x, pauseButton.position.y, pauseButton.bounds.width, pauseButton.bounds.height, Assets.pauseLargeButton);	
		
		switch (state) {
		case GAME_READY:
			presentReady();
			break;
		case GAME_RUNNING:
			presentRunning();
			break;
		case GAME_PAUSED:
			presentPaused();
			break;
		case GAME_LEVEL_END:
			presentLevelEnd();
			break;
		case GAME_OVER:
			presentGameOver();
			break;
		case GAME_PAUSED_MISSION:
			presentMissionPaused();
			break;
		case GAME_PAUSED_ALERT:
			presentAlertPaused(deltaTime);
			break;
		case GAME_CONFIRMATION_PAUSED:
			presentConfirmationPaused();
			break;
		}
		
		batcher.endBatch();
		
		// Score, level label and timer are shown in every state except level end and confirmation.
		if ((state == GAME_RUNNING) || (state == GAME_PAUSED) || (state == GAME_PAUSED_ALERT) || (state == GAME_OVER) || (state == GAME_PAUSED_MISSION) || (state == GAME_READY) ){
			Assets.glTextLarge.begin(1, 1, 1, 1);
			Assets.glTextLarge.setScale(0.45f);
			Assets.glTextLarge.draw(scoreString,480 - SCORE_RIGHT_MARGIN, 320 - SCORE_TOP_MARGIN);
			if(Config.gameAttribute.gameLevel != 0)
				Assets.glTextLarge.draw("Level : " + Config.gameAttribute.gameLevel, 5, 5);
			else
				Assets.glTextLarge.draw("Practice Mode", 5, 5);
			
			if(timeString != null)
				Assets.glTextLarge.draw("Time : " + timeString, 398, 5);
			Assets.glTextLarge.end();
		}
		
		if (state == GAME_RUNNING || state == GAME_PAUSED || state == GAME_PAUSED_ALERT){
			renderGameAlertText();
		}
		
		// Uses the same x and y as `presentMissionPaused`, so each mission text lands on the strip
		// drawn for it in the batch.
		if (state == GAME_PAUSED_MISSION){
			presentPageText(480 / 2 - WIDTH_OF_MISSION_SCREEN / 2 + POSITION_X_STRIPBOX, (int) getY() );
		}
		
		if(state == GAME_PAUSED_ALERT) {
			if(isShowingAlert == 1) {
				// `time` counts frames here, in `present` rather than `update`, so the "Completed"
				// text appears on the frame where it reaches 20.
				time++;
				
				if(time >= TIMER) {
					Assets.glTextLarge.begin(0, 0, 0, 1);
					Assets.glTextLarge.setScale(0.5f);
					
					Assets.glTextLarge.drawCX(("Level " + Config.gameAttribute.gameLevel + " Completed"), 240, 166);
					
					Assets.glTextLarge.end();
				}
			}else if(isShowingAlert == 2) {
				Assets.glTextLarge.begin(0, 0, 0, 1);
				Assets.glTextLarge.setScale(0.5f);
				
				Assets.glTextLarge.drawCX("No Missions for practice mode.", 240, 166);
				Assets.glTextLarge.end();
			}
		}else {
			// Leaving the alert state resets the animation, so the next alert grows again from
			// 0.1.
			time = 0;
			scale = INITIAL_ALERT_SCALE;
		}
		
		if(state == GAME_CONFIRMATION_PAUSED) {
			Assets.glTextLarge.begin(0, 0, 0, 1);
			Assets.glTextLarge.setScale(0.5f);
			
			if(isShowingConfirmationAlert == 1) {
				Assets.glTextLarge.drawCX("Do you want to leave?", 240, 166);
			}else if(isShowingConfirmationAlert == 2) {
				Assets.glTextLarge.drawCX("Are you sure?", 240, 166);
			}else {
				Assets.glTextLarge.drawCX(" ", 240, 160);
			}
			
			Assets.glTextLarge.end();
		}
		gl.glDisable(GL10.GL_BLEND);
		
		fpsCounter.logFrame();
	}
	
	private void renderGameAlertText() {
		// Alert positions are in world units and are scaled by 32 into `guiCam` units, which
		// matches 480 / 15 and 320 / 10.
		for(short i = 0; i < world.gameAlerts.size(); i++) {
			if(world.gameAlerts.get(i).isShowText) {
			Assets.glTextLarge.begin(1, 1, 1, 1);
			Assets.glTextLarge.setScale(0.45f);
			Assets.glTextLarge.drawC(world.gameAlerts.get(i).getAlertText(), world.gameAlerts.get(i).position.x * 32, world.gameAlerts.get(i).position.y * 32);
			Assets.glTextLarge.end();
			}
		}
	}
	/**
	 * Dims the whole screen, then draws the ready prompt over the area that `ready` hit-tests.
	 */
	private void presentReady() {
		
		batcher.drawSprite(240, 160, 480, 320, Assets.transparentBlack);
		batcher.drawSpriteFixWidth(240, 160, WIDTH_OF_READY, HEIGHT_OF_READY, Assets.ready);
		
	}

	private void presentRunning() {
		Assets.font.drawText(batcher, " ", 470, 10, 10);
	}

	private void presentPaused() {
	
		batcher.drawSprite(240, 160, WIDTH_OF_PAUSE_SCREEN, HEIGHT_OF_PAUSE_SCREEN, Assets.pauseMenu);
		batcher.drawSprite(resumeButton.position.x, resumeButton.position.y, resumeButton.bounds.width, resumeButton.bounds.height, Assets.resumeButton_pause);
		batcher.drawSprite(resetButton.position.x, resetButton.position.y, resetButton.bounds.width, resetButton.bounds.height, Assets.retryButton_pause);
		batcher.drawSprite(quitButton.position.x, quitButton.position.y, quitButton.bounds.width, quitButton.bounds.height, Assets.menuButton_pause);
	}
	
	/**
	 * On the frame where `time` is 19, scale reaches 0.1 + 20 * 0.045 = 1.0, and `time` turns 20
	 * later in `present`. The Ok button is drawn from the next frame on.
	 */
	private void presentAlertPaused(float deltaTime) {
		if(isShowingAlert == 1) {
			// grow the alert box until the timer runs out
			if(time < TIMER)
				scale = scale + 0.045f;
			// Pins the scale at 1 once the timer has passed, and catches any floating-point
			// overshoot.
			if(scale > 1 || time >= TIMER)
				scale = 1f;
			
			batcher.drawSprite(240, 160, 480, 320, Assets.transparentBlack);
			batcher.drawSprite(240, 160, WIDTH_OF_ALERT * scale, HEIGHT_OF_ALERT * scale, Assets.alertBox);
			
			if(time >= TIMER) {
				batcher.drawSprite(okButton.position.x, okButton.position.y, okButton.bounds.width, okButton.bounds.height, Assets.okButton);
			}
		}else if(isShowingAlert == 2){
			batcher.drawSprite(240, 160, 480, 320, Assets.transparentBlack);
			batcher.drawSprite(240, 160, WIDTH_OF_ALERT, HEIGHT_OF_ALERT, Assets.alertBox);
			batcher.drawSprite(okButton.position.x, okButton.position.y, okButton.bounds.width, okButton.bounds.height, Assets.okButton);
		}
	}
	
	private void presentConfirmationPaused() {
		batcher.drawSprite(240, 160, 480, 320, Assets.transparentBlack);
		batcher.drawSprite(240, 160, WIDTH_OF_ALERT, HEIGHT_OF_ALERT, Assets.alertBox);
		batcher.drawSprite(okConfirmationButton.position.x, okConfirmationButton.position.y, okConfirmationButton.bounds.width, okConfirmationButton.bounds.height, Assets.yesButton);
		batcher.drawSprite(cancelConfirmationButton.position.x, cancelConfirmationButton.position.y, cancelConfirmationButton.bounds.width, cancelConfirmationButton.bounds.height, Assets.noButton);
	}
	
	private void presentMissionPaused() {
		batcher.drawSprite(240, 160, 480, 320, Assets.transparentBlack);
		batcher.drawSprite(240, 160, WIDTH_OF_MISSION_SCREEN, HEIGHT_OF_MISSION_SCREEN, Assets.missionScreen);		
		presentPage(480 / 2 - WIDTH_OF_MISSION_SCREEN / 2 + POSITION_X_STRIPBOX, (int) getY());
	}
	
	/**
	 * The strip is offset by half its size, so (x, y) is its lower-left corner. A marker is added
	 * at the right end when the world has flagged this mission, and the mission icon sits 26 units
	 * in from the left.
	 */
	private void drawStrip(int missionId, float x, float y) {
		batcher.drawSprite(WIDTH_OF_STRIP / 2 + x, y + HEIGHT_OF_STRIP / 2, WIDTH_OF_STRIP, HEIGHT_OF_STRIP, Assets.missionStrip);
		
		if (world.missionIndex[missionId]) {
			batcher.drawSprite(x + WIDTH_OF_STRIP - MARKER_MARGIN, y + HEIGHT_OF_STRIP / 2, MARKER_WIDTH, MARKER_HEIGHT, Assets.selectMarker);
		}
		
		if (missionId != -1) {
			batcher.drawSprite(x + ICON_X_MARGIN, y + HEIGHT_OF_STRIP / 2, ICON_WIDTH, ICON_HEIGHT, missionIcon[missionId]);
		}
	}
	
	/**
	 * Draws the mission text to the right of the icon. For an unflagged mission that shows status,
	 * it also draws progress as current/target near the right end, for example "3/10".
	 */
	public void drawStripText(int missionId, float x, float y) {
		Assets.glTextLarge.begin(0, 0, 0, 1);
		Assets.glTextLarge.setScale(0.4f);
		Assets.glTextLarge.draw(missions[missionId], TEXT_X_MARGIN + x, y + HEIGHT_OF_STRIP  - MARGIN_FONT);
		
		if (!world.missionIndex[missionId] && levelDetail.missions[missionId].isShowStatus())
			Assets.glTextLarge.drawCX(levelDetail.missions[missionId].checkMissionStatus()+"/"+levelDetail.missions[missionId].getMissionKeyValue(), WIDTH_OF_STRIP + x - TEXT_X_STATUS, y + HEIGHT_OF_STRIP - MARGIN_FONT);
		
		Assets.glTextLarge.end();
	}

	/**
	 * The header is centered at x 240, y + 10. Each included mission gets a strip stacked 44 units
	 * (39 + 5) lower than the last, and `j` counts only drawn strips, so skipped missions leave no
	 * gap. With x 92 and y 243, strips start at x 103 and y 199, 155, 111.
	 */
	public void presentPage(int x, int y) {
		batcher.drawSprite(240, y + 10, WIDTH_OF_MISSIONS_HEAD, HEIGHT_OF_MISSIONS_HEAD, Assets.missionsHead);
		
		int j = 0;
		for (int i = 0; i < missions.length; i++) {
			if (missions[i] != "") {
				drawStrip(i, x + MARGIN_BW_STRIP_X, y - (j + 1) * (HEIGHT_OF_STRIP + MARGIN_BW_STRIP_Y));
				j++;
			}
		}
	}
	
	/**
	 * Repeats `presentPage`'s skip test and spacing exactly, so each text line stays on its strip.
	 * A change in one method must be made in the other.
	 */
	public void presentPageText(int x, int y) {
		int j = 0;
		for (int i = 0; i < missions.length; i++) {
			if (missions[i] != "") {
				drawStripText(i, x + MARGIN_BW_STRIP_X, y - (j + 1) * (HEIGHT_OF_STRIP + MARGIN_BW_STRIP_Y));
				j++;
			}
		}
	}
	
	/**
	 * Fixed top of the mission list, shared by the sprite pass and the text pass.
	 */
	public float getY() {
		return 243;
	}

	private void presentLevelEnd() {
		Assets.font.drawText(batcher, " ", 470, 10, 10);
	}

	private void presentGameOver() {
		batcher.drawSprite(240, 160, WIDTH_OF_GAMEOVER_SCREEN, HEIGHT_OF_GAMEOVER_SCREEN, Assets.gameOver);
		batcher.drawSprite(retryButton.position.x, retryButton.position.y, retryButton.bounds.width, retryButton.bounds.height, Assets.retryButton_pause);
		batcher.drawSprite(menuButton.position.x, menuButton.position.y, menuButton.bounds.width, menuButton.bounds.height, Assets.menuButton_pause);
	}

	/**
	 * Sets the state to `GAME_PAUSED` whatever it was before, including game over or an alert, and
	 * pauses music only if play was running.
	 */
	@Override
	public void pause() {
		if (state == GAME_RUNNING)
			Assets.music.pause();
		Assets.pauseSound(Assets.alienEnters);
		state = GAME_PAUSED;
	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	/**
	 * Toggles between running and paused. It also closes the mission list and resumes play,
	 * restarting music only when sound is enabled.
	 */
	@Override
	public void keyDown() {
		if (state == GAME_RUNNING) {
			Assets.music.pause();
			Assets.pauseSound(Assets.alienEnters);
			state = GAME_PAUSED;
		} else if (state == GAME_PAUSED || state == GAME_PAUSED_MISSION) {
			if (Config.gameAttribute.soundEnable)
				Assets.music.play();
			state = GAME_RUNNING;
		}
	}
	
	@Override
	public Screen back() {
		// Leaves only from the ready state: practice goes to the main menu and a real level to
		// `MissionScreen`. In any other state this screen is returned, so nothing changes.
		Screen screen = this;
		if(state == GAME_READY) {
			Assets.music.pause();
			if(Config.gameAttribute.gameLevel == 0)
				screen = new MainMenuScreen(game);
			else 
				screen = new MissionScreen(game);
		}
		
		return screen;
	}
}
