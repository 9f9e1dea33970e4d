/*
 * Runs the main menu. Each update first moves a decorative group of fishes and one monster
 * sideways across the 480x320 view, then turns touch events into screen changes, a sound toggle,
 * or answers to a modal exit question. present draws the background, that group, the buttons and
 * any overlay, reading the fields that update writes. A touch down only marks a button pressed. A
 * touch up releases every button and acts on the one under the finger. While either of the int
 * flags isShowingAlert or isShowingConfirmationAlert is nonzero, only the overlay's buttons
 * respond.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.DynamicGameObject;
import com.zentedex.androidgames.framework.Game;
import com.zentedex.androidgames.framework.Input;
import com.zentedex.androidgames.framework.gl.Camera2D;
import com.zentedex.androidgames.framework.gl.SpriteBatcher;
import com.zentedex.androidgames.framework.gl.TextureRegion;
import com.zentedex.androidgames.framework.impl.GLScreen;
import com.zentedex.androidgames.framework.util.OverlapTester;
import com.zentedex.androidgames.framework.util.Rectangle;
import com.zentedex.androidgames.framework.util.Vector2;

import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class MainMenuScreen extends GLScreen {

	/**
	 * Sizes and offsets are in the camera's 480x320 world units.
	 */
	private static final int CONFIRMATION_X_BUTTON_MARGIN = 65;
	private static final int MARGIN = 30;
	private static final int HEIGHT_OF_ALERT = 110;
	private static final int WIDTH_OF_ALERT = 300;
	private static final int MARGIN_LARGE = 70;
	private static final int HEIGHT_OF_BUTTON = 25;
	private static final int WIDTH_OF_BUTTON = 84;
	
	private static final int PLAY_BUTTON_Y = 99;
	private static final int PLAY_BUTTON_X = 188;
	private static final int PRACTICE_BUTTON_Y = 133;
	private static final int PRACTICE_BUTTON_X = 292;
	
	private static final int HELP_BUTTON_Y = 133;
	private static final int HELP_BUTTON_X = 70;
	
	private static final int PLAY_BUTTON_WIDTH = 104;
	private static final int SMALL_BUTTON_WIDTH = 119;
	private static final int PLAY_BUTTON_HEIGHT = 66;
	private static final int SMALL_BUTTON_HEIGHT = 25; 
	private static final int OK_MARGIN_Y = 35;
	
	/**
	 * Start and end x values lie outside the 0..480 view, so each group enters from off screen:
	 * fishes at -30 or 510, the monster at -130 or 610.
	 */
	private static final float Y_POSITION_MONSTER = 30f;
	private static final float FINAL_POSITION_MONSTER = 610f;
	private static final float INITIAL_POSITION_MONSTER = -130f;
	private static final float FINAL_POSITION_FISH = 510f;
	private static final float INITIAL_POSITION_FISH = -30f;
	/**
	 * Base height for each fish slot. Four entries cover the largest group updateObjects creates.
	 */
	private static final float[] Y_POSITION =
											{15.0f,25f,35f,45f};
	/**
	 * Multipliers for the random jitter that staggers each fish's start x and lowers its y.
	 */
	private static final float POSITION_FACTOR = 12f;
	private static final float POSITION_FACTOR_X = 20;
	/**
	 * Distance moved per update call, not scaled by deltaTime, so speed follows the frame rate.
	 */
	private static final float VELOCITY_FISH = 0.95f;
	private static final float VELOCITY_ALIEN = 1.04f;
	/**
	 * Number of update calls the countdown in updateObjects waits before the next spawn.
	 */
	private static final int APPEAR_AFTER_TIME = 850;
	Camera2D guiCam = new Camera2D(glGraphics, 480, 320);

	SpriteBatcher batcher = new SpriteBatcher(glGraphics, 100, guiCam);

	/**
	 * Touch area for the sound icon, which present draws centred at (18,18) and 36 units square.
	 */
	Rectangle soundBounds = new Rectangle(0, 0, 36, 36);
	/**
	 * Stays null until the first updateObjects call creates the group. renderDynamicObjects reads
	 * its length.
	 */
	DynamicGameObject[] fishes;
	int noOfFishes;
	int updateTime = 0;
	int alienType = 0;
	float stateTime;
	
	/**
	 * One object is reused for every spawn. updateObjects resets its bounds size, position and
	 * velocity each time.
	 */
	DynamicGameObject alien = new DynamicGameObject( INITIAL_POSITION_MONSTER,Y_POSITION_MONSTER,57.92f,73.6f);
	 
	Button playButton = new Button(240, 132, PLAY_BUTTON_WIDTH,
			PLAY_BUTTON_HEIGHT);

	/**
	 * Button takes a centre point, so the left and bottom constants are shifted by half the size.
	 * With integer division 119/2 is 59 and 25/2 is 12, giving a centre of (351,145).
	 */
	Button practiceButton = new Button(PRACTICE_BUTTON_X + SMALL_BUTTON_WIDTH / 2,
			PRACTICE_BUTTON_Y + SMALL_BUTTON_HEIGHT / 2,
			SMALL_BUTTON_WIDTH, SMALL_BUTTON_HEIGHT);
	Button helpButton = new Button(HELP_BUTTON_X + SMALL_BUTTON_WIDTH / 2,
			HELP_BUTTON_Y + SMALL_BUTTON_HEIGHT / 2,
			SMALL_BUTTON_WIDTH, SMALL_BUTTON_HEIGHT);
	Button shopButton = new Button(PRACTICE_BUTTON_X + SMALL_BUTTON_WIDTH / 2, 115, SMALL_BUTTON_WIDTH,
			SMALL_BUTTON_HEIGHT);
	Button profileButton = new Button(HELP_BUTTON_X + SMALL_BUTTON_WIDTH / 2, 115, SMALL_BUTTON_WIDTH,
			SMALL_BUTTON_HEIGHT);
	Button upgradeButton = new Button(240, 75, SMALL_BUTTON_WIDTH,
			SMALL_BUTTON_HEIGHT);
	Button okButton = new Button(240, 137,
			WIDTH_OF_BUTTON, HEIGHT_OF_BUTTON);
	/**
	 * The confirmation pair sits 65 units either side of centre, at x 175 and 305.
	 */
	Button okConfirmationButton = new Button(
			240 - CONFIRMATION_X_BUTTON_MARGIN, 137, WIDTH_OF_BUTTON,
			HEIGHT_OF_BUTTON);
	Button cancelConfirmationButton = new Button(
			240 + CONFIRMATION_X_BUTTON_MARGIN, 137, WIDTH_OF_BUTTON,
			HEIGHT_OF_BUTTON);

	/**
	 * 0 means no overlay. For the confirmation flag, the value 1 is the exit question that
	 * presentConfirmationText and the yes handler check.
	 */
	int isShowingAlert = 0;
	int isShowingConfirmationAlert = 0;

	Vector2 touchPoint = new Vector2();

	/**
	 * Pauses background music if it has been loaded, so the menu runs without it.
	 */
	public MainMenuScreen(Game game) {
		super(game);
		if (Assets.music != null)
			Assets.music.pause();

	}

	@Override
	public void update(float deltaTime) {

		// The group moves before input is read, so a screen change later in this call still
		// follows a completed move.
		updateObjects(deltaTime);
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

		game.getInput().getKeyEvents();


		int len = touchEvents.size();

		for (int i = 0; i < len; i++) {

			Input.TouchEvent event = touchEvents.get(i);

			// Touch down only sets the pressed state. Actions are deferred to touch up.
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {

				touchPoint.set(event.x, event.y);
				// Converts screen pixels to the 480x320 world so the hit tests match the drawn
				// button bounds.
				guiCam.touchToWorld(touchPoint);

				// Menu buttons are ignored while an overlay is up, so the overlay is modal.
				if (isShowingAlert == 0 && isShowingConfirmationAlert == 0) {

					if (OverlapTester.pointInRectangle(playButton.bounds,
							touchPoint)) {

						playButton.buttonTapped();
					}

					if (OverlapTester.pointInRectangle(practiceButton.bounds,
							touchPoint)) {

						practiceButton.buttonTapped();
					}

					if (OverlapTester.pointInRectangle(helpButton.bounds,
							touchPoint)) {

						helpButton.buttonTapped();
					}

					if (OverlapTester.pointInRectangle(upgradeButton.bounds,
							touchPoint)) {

						upgradeButton.buttonTapped();
					}

					if (OverlapTester.pointInRectangle(profileButton.bounds,
							touchPoint)) {

						profileButton.buttonTapped();
					}

					if (OverlapTester.pointInRectangle(shopButton.bounds,
							touchPoint)) {

						shopButton.buttonTapped();
					}
				}

				// The overlay buttons are marked pressed whether or not an overlay is showing.
				// Only their touch-up actions are gated.
				if (OverlapTester.pointInRectangle(okButton.bounds, touchPoint)) {

					okButton.buttonTapped();
				}

				if (OverlapTester.pointInRectangle(
						okConfirmationButton.bounds, touchPoint)) {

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

				// Every button is released on any touch up. A press dragged off its button
				// therefore ends with no action.
				playButton.resetButton();
				practiceButton.resetButton();
				helpButton.resetButton();
				upgradeButton.resetButton();
				profileButton.resetButton();
				shopButton.resetButton();
				okButton.resetButton();
				okConfirmationButton.resetButton();
				cancelConfirmationButton.resetButton();
				// The checks run in this order. The first hit that changes screen returns at once,
				// and the rest of the events in this batch are dropped.
				if (isShowingConfirmationAlert == 0 && isShowingAlert == 0) {

					if (OverlapTester.pointInRectangle(playButton.bounds,
							touchPoint)) {

						Assets.playSound(Assets.clickSound);
						// A gameLevel of 0 marks practice mode, set by the practice button. Before
						// level selection it is restored to the highest level played, and the
						// settings are reloaded.
						if (Config.gameAttribute.gameLevel == 0) {
							Config.gameAttribute.gameLevel = Config.gameAttribute.maxlevelPlayed;
							Settings.load(game.getFileIO());
						}
						game.setScreen(new LevelSelectionScreen(game));
						return;
					}

					if (OverlapTester.pointInRectangle(practiceButton.bounds,
							touchPoint)) {

						Assets.playSound(Assets.clickSound);
						Config.gameAttribute.gameLevel = 0;
						game.setScreen(new GameScreen(game));
						return;
					}

					if (OverlapTester.pointInRectangle(helpButton.bounds,
							touchPoint)) {

						Assets.playSound(Assets.clickSound);
						Config.gameAttribute.isHelpfromMenu = true;
						Config.gameAttribute.helpIndex = new int[]{1, 1};
						game.setScreen(new HelpScreen(game));
						return;
					}

					// Toggling sound does not return, so the later hit tests still run for this
					// same touch. The new setting is saved immediately.
					if (OverlapTester.pointInRectangle(soundBounds, touchPoint)) {

						Assets.playSound(Assets.clickSound);
						Config.gameAttribute.soundEnable = !Config.gameAttribute.soundEnable;
						Settings.save(game.getFileIO());

					}
					if (OverlapTester.pointInRectangle(profileButton.bounds,touchPoint)) {

						Assets.playSound(Assets.clickSound);
						game.setScreen(new ProfileScreen(game));
						return;
					}
					if (OverlapTester.pointInRectangle(shopButton.bounds,touchPoint)) {

						Assets.playSound(Assets.clickSound);
						Config.gameAttribute.isShopfromMenu = true;
						game.setScreen(new ShopScreen(game));
						return;
					}
					// The upgrade button can be hit only while the full game is not owned,
					// matching present, which draws it only then.
					if (Config.inAppPurchase.isFullGame == false) {
						if (OverlapTester.pointInRectangle(
								upgradeButton.bounds, touchPoint)) {

							Assets.playSound(Assets.clickSound);
							Config.inAppPurchase.UpgradedFromMainMenu = true;
							game.setScreen(new GameUpgradeScreen(game));
							return;
						}
					}

				}

				// OK just clears the alert. The next frame stops drawing it and re-enables the
				// menu buttons.
				if (isShowingAlert != 0) {

					if (OverlapTester.pointInRectangle(okButton.bounds,
							touchPoint)) {

						Assets.playSound(Assets.clickSound);
						isShowingAlert = 0;
					}

				}

				if (isShowingConfirmationAlert != 0) {

					if (OverlapTester.pointInRectangle(
							okConfirmationButton.bounds, touchPoint)) {

						// Only the exit question (value 1) quits. Other nonzero values leave the
						// overlay up until cancel is tapped.
						if (isShowingConfirmationAlert == 1) {
							game.quitGame();

							return;
						}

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

	private void updateObjects(float deltaTime) {

		short i;
		// Respawn a new group of fishes and a monster once the countdown runs out
		if (updateTime-- == 0) {

			Random rand = new Random();

			// nextInt(3) yields 0 to 2, so each spawn has 2 to 4 fishes, never more than the four
			// Y_POSITION slots.
			int randInt = rand.nextInt(3);
			
			noOfFishes = randInt+2;
			
			fishes = new DynamicGameObject[noOfFishes];
			
			// These start positions are placeholders. Both direction branches below overwrite
			// position and velocity.
			for (i = 0; i < fishes.length; i++) {
				fishes[i] = new DynamicGameObject(INITIAL_POSITION_FISH, Y_POSITION[i], 38.4f, 31.36f);
			}

			boolean direction = rand.nextBoolean();
			// alienType in 0..2 picks the bounds size here and the animation in
			// renderDynamicObjects. All three values have a case.
			alienType = rand.nextInt(3);
			
			switch(alienType){
			case 0:
				alien.bounds.width = 57.92f;
				alien.bounds.height = 73.6f;
				break;
			case 1:
				alien.bounds.width = 67.2f;
				alien.bounds.height = 59.52f;
				break;
			case 2:
				alien.bounds.width = 70.55999f;
				alien.bounds.height = 46.8f;
				break;
			}
			
			
			// The velocities stored below act only as direction flags. A negative x means start at
			// the left edge and move right. Example: randFish 0.5 for slot 1 gives x -30+20*0.5 =
			// -20 and y 25-12*0.5 = 19.
			if (direction) {
				for (i = 0; i < fishes.length; i++) {

					float randFish = rand.nextFloat();
					fishes[i].velocity.set(-1f, 0);
					fishes[i].position.set(INITIAL_POSITION_FISH + POSITION_FACTOR_X
							* randFish, Y_POSITION[i]-(POSITION_FACTOR*randFish));
					
					fishes[i].bounds.lowerLeft
					.set(fishes[i].position)
					.sub(fishes[i].bounds.width / 2, fishes[i].bounds.height / 2);
				}

				alien.velocity.set(-1f, 0);
				alien.position.set(INITIAL_POSITION_MONSTER, Y_POSITION_MONSTER);

				alien.bounds.lowerLeft
				.set(alien.position)
				.sub(alien.bounds.width / 2, alien.bounds.height / 2);

			} else {
				for (i = 0; i < fishes.length; i++) {

				float randFish = rand.nextFloat();

					fishes[i].velocity.set(1f, 0);
					fishes[i].position.set(FINAL_POSITION_FISH - POSITION_FACTOR_X
							* randFish, Y_POSITION[i]-(POSITION_FACTOR*randFish));
					
					fishes[i].bounds.lowerLeft
					.set(fishes[i].position)
					.sub(fishes[i].bounds.width / 2, fishes[i].bounds.height / 2);
				}
				alien.velocity.set(1f, 0);
				alien.position.set(FINAL_POSITION_MONSTER, Y_POSITION_MONSTER);

				alien.bounds.lowerLeft
				.set(alien.position)
				.sub(alien.bounds.width / 2, alien.bounds.height / 2);

			}

			// The countdown restarts at 850. With the post-decrement test, spawns happen on the
			// first call and then every 851 calls. A fish crossing 540 units at 0.95 per call
			// takes about 569 calls, and the monster crossing 740 units at 1.04 takes about 712,
			// so both are off screen before the next spawn.
			updateTime = APPEAR_AFTER_TIME;
		}
		// Bounds are rebuilt from the centre after each step so lowerLeft stays half the size
		// below and left of the position.
		for(i = 0; i < fishes.length; i++)
		{
		if (fishes[i].velocity.x < 0) {
			fishes[i].position.add(VELOCITY_FISH, 0);
			fishes[i].bounds.lowerLeft
			.set(fishes[i].position)
			.sub(fishes[i].bounds.width / 2, fishes[i].bounds.height / 2);

		} else
		{
			fishes[i].position.add(-VELOCITY_FISH, 0);

			fishes[i].bounds.lowerLeft
			.set(fishes[i].position)
			.sub(fishes[i].bounds.width / 2, fishes[i].bounds.height / 2);

		}
		}

		if (alien.velocity.x < 0) {
			alien.position.add(VELOCITY_ALIEN, 0);

			alien.bounds.lowerLeft
			.set(alien.position)
			.sub(alien.bounds.width / 2, alien.bounds.height / 2);

		} else  {
			alien.position.add(-VELOCITY_ALIEN, 0);

			alien.bounds.lowerLeft
			.set(alien.position)
			.sub(alien.bounds.width / 2, alien.bounds.height / 2);

		}

		// Accumulated time drives the animation key frames in renderDynamicObjects.
		stateTime += deltaTime;
		
		
	}

	@Override
	public void present(float deltaTime) {

		GL10 gl = glGraphics.getGL();

		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		// The opaque background is drawn before blending is enabled. Everything after it is
		// alpha-blended over it.
		batcher.beginBatch(Assets.background_menu);
		batcher.drawSprite(240, 160, 480, 320, Assets.backgroundRegion_menu);
		batcher.endBatch();

		gl.glEnable(GL10.GL_BLEND);

		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		batcher.beginBatch(Assets.items);
		// The fishes and monster go into the items batch before the buttons, so the buttons draw
		// on top of them.
		renderDynamicObjects(deltaTime);
		batcher.drawSpriteFixWidth(playButton.position.x,
				playButton.position.y, playButton.bounds.width,
				playButton.bounds.height, Assets.playButton);
		batcher.drawSprite(helpButton.position.x, helpButton.position.y,
				helpButton.bounds.width, helpButton.bounds.height,
				Assets.helpButton);
		batcher.drawSprite(practiceButton.position.x, practiceButton.position.y,
				practiceButton.bounds.width, practiceButton.bounds.height,
				Assets.practiceButton);
		batcher.drawSprite(shopButton.position.x, shopButton.position.y,
				shopButton.bounds.width, shopButton.bounds.height,
				Assets.shopButton);
		batcher.drawSprite(profileButton.position.x, profileButton.position.y,
				profileButton.bounds.width, profileButton.bounds.height,
				Assets.profileButton);

		if (Config.inAppPurchase.isFullGame == false) {
			batcher.drawSprite(upgradeButton.position.x,
					upgradeButton.position.y, upgradeButton.bounds.width,
					upgradeButton.bounds.height, Assets.upgradeMainMenuButton);
		}
		batcher.drawSpriteFixHeight(18, 18, 36, 36,
				Config.gameAttribute.soundEnable ? Assets.soundOn : Assets.soundOff);

		// The overlay is added last in the same batch, so its dimming sprite covers everything
		// drawn before it.
		if (isShowingConfirmationAlert != 0) { // konfirmasi paused

			presentConfirmationPaused();
		} else if (isShowingAlert != 0) { // paused alert

			presentAlertPaused();

		}

		// Text is drawn after the batch ends because glTextLarge runs its own begin/end pass.
		batcher.endBatch();

		if (isShowingConfirmationAlert != 0) // konfirmasi text
		{
			presentConfirmationText();
		} else if (isShowingAlert != 0) { // alert text

			presentAlertText();

		}

		gl.glDisable(GL10.GL_BLEND);

	}

	private void presentAlertPaused() {

		// A full-screen translucent layer dims the menu, then the box and its button are drawn on
		// top.
		batcher.drawSprite(240, 160, 480, 320, Assets.transparentBlack);
		batcher.drawSprite(240, 160, WIDTH_OF_ALERT, HEIGHT_OF_ALERT,
				Assets.alertBox);

		batcher.drawSprite(okButton.position.x, okButton.position.y,
				okButton.bounds.width, okButton.bounds.height,
				Assets.okButton);
	}

	private void presentConfirmationPaused() {
		batcher.drawSprite(240, 160, 480, 320, Assets.transparentBlack);
		batcher.drawSprite(240, 160, WIDTH_OF_ALERT, HEIGHT_OF_ALERT,
				Assets.alertBox);

		batcher.drawSprite(okConfirmationButton.position.x,
				okConfirmationButton.position.y, okConfirmationButton.bounds.width,
				okConfirmationButton.bounds.height, Assets.yesButton);

		batcher.drawSprite(cancelConfirmationButton.position.x,
				cancelConfirmationButton.position.y,
				cancelConfirmationButton.bounds.width,
				cancelConfirmationButton.bounds.height, Assets.noButton);

	}

	private void presentAlertText() {

		Assets.glTextLarge.begin(0, 0, 0, 1);
		Assets.glTextLarge.setScale(0.5f);

		// Both branches draw the same text, so the alert's content does not depend on the flag
		// value.
		if (isShowingAlert == 1) {
			Assets.glTextLarge.drawCX(" ", 240, 166);
		} else {
			Assets.glTextLarge.drawCX(" ", 240, 166);
		}

		Assets.glTextLarge.end();

	}

	private void presentConfirmationText() {

		Assets.glTextLarge.begin(0, 0, 0, 1);
		Assets.glTextLarge.setScale(0.5f);

		if (isShowingConfirmationAlert == 1) {

			Assets.glTextLarge.drawCX("Do you want to exit ?", 240, 166);
		} else {
			Assets.glTextLarge.drawCX(" ", 240, 166);
		}

		Assets.glTextLarge.end();
	}

	private void renderDynamicObjects(float deltaTime) {

		// These defaults are replaced in the switch for each alienType case.
		TextureRegion fishKeyFrame = Assets.glumpyLargeNormal.getKeyFrame(stateTime,0);
		TextureRegion alienKeyFrame = Assets.alien.getKeyFrame(stateTime,0);
		int side  = 1;
		switch(alienType){
		case 0: 
			alienKeyFrame = Assets.alien.getKeyFrame(stateTime,0);
			// A negative width mirrors the sprite. Type 1 uses the opposite sign from types 0 and
			// 2 for the same direction of travel.
			side = alien.velocity.x < 0 ? 1 : -1;
			break;
		
		case 1: alienKeyFrame = Assets.goblin.getKeyFrame(stateTime,0);
			side = alien.velocity.x < 0 ? -1 : 1;
			break;
		case 2: alienKeyFrame = Assets.zombie_blue.getKeyFrame(stateTime,0);
			side = alien.velocity.x < 0 ? 1 : -1;
			break;
		
		}
		// Fishes take their facing from the monster's velocity. This works because updateObjects
		// always gives them the same direction in one branch.
		int sideFish = alien.velocity.x < 0 ? 1 : -1;
		short i;
		for( i = 0; i < fishes.length; i++)
		{
		batcher.drawSprite(fishes[i].position.x,fishes[i].position.y,
				sideFish * fishes[i].bounds.width,fishes[i].bounds.height,fishKeyFrame);
		}
		batcher.drawSpriteFixHeight(alien.position.x,alien.position.y,
				side * alien.bounds.width,alien.bounds.height,alienKeyFrame);
	}

	@Override
	public void pause() {

		// Settings, including the sound toggle, are written to storage when the screen is paused.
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
		// Returning this keeps the menu as the current screen.
		return this;
	}

    @Override
    public void keyDown()
    {
        // Raises the exit question. The next update and present treat it as modal.
        isShowingConfirmationAlert = 1; 

    }

}
