/*
 * Shows an upgrade screen in a 480x320 camera space with a back button, an upgrade button while
 * the full game is not owned, and an alert with an OK button once it is. update polls touches each
 * frame. A press only marks the button under the finger as tapped. A release resets all three
 * buttons and then acts on the button it lands on, leaving to level selection or the main menu
 * depending on Config.inAppPurchase.UpgradedFromMainMenu. present draws the background, then the
 * buttons and alert in one blended batch, then the alert text, with isShowingAlert linking the two
 * methods.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.Game;
import com.zentedex.androidgames.framework.Input;
import com.zentedex.androidgames.framework.gl.Camera2D;
import com.zentedex.androidgames.framework.gl.SpriteBatcher;
import com.zentedex.androidgames.framework.impl.GLScreen;
import com.zentedex.androidgames.framework.inapp3.inAppPackages;
import com.zentedex.androidgames.framework.util.OverlapTester;
import com.zentedex.androidgames.framework.util.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameUpgradeScreen extends GLScreen {
	
	Camera2D guiCam;
	SpriteBatcher batcher;
	
	
	Button backButton;
	Button upgradeButton;
	Button okButton;
	
	/**
	 * 0 hides the alert; update sets 1 once the full game is owned, which presentAlertText shows
	 * as the upgraded message, while any other non-zero value draws blank text.
	 */
	int isShowingAlert = 0;

	private static final int UPGRADE_BUTTON_X = 240;
	private static final int UPGRADE_BUTTON_Y = 50;
	private static final int UPGRADE_BUTTON_WIDTH = 168;
	private static final int UPGRADE_BUTTON_HEIGHT = 29;
	
	private static final int BACK_BUTTON_X = 80;
	private static final int SMALL_BUTTON_Y = 286;
	private static final int SMALL_BUTTON_WIDTH = 120;
	private static final int SMALL_BUTTON_HEIGHT = 25;
	
	private static final int WIDTH_OF_ALERT = 300;
	private static final int HEIGHT_OF_ALERT = 110;
	
	private static final int HEIGHT_OF_BUTTON = 25;
	private static final int WIDTH_OF_BUTTON = 84;
	private static final int OK_MARGIN_Y = 35;
	Vector2 touchPoint;


	public GameUpgradeScreen(Game game)
	{
		super(game);
		
	    guiCam = new Camera2D(glGraphics,480,320);
		batcher = new SpriteBatcher(glGraphics, 100, guiCam);
		
		backButton = new Button(BACK_BUTTON_X,SMALL_BUTTON_Y,SMALL_BUTTON_WIDTH,SMALL_BUTTON_HEIGHT);
		upgradeButton = new Button(UPGRADE_BUTTON_X,UPGRADE_BUTTON_Y,UPGRADE_BUTTON_WIDTH,UPGRADE_BUTTON_HEIGHT);
		// The OK button shares the upgrade button's x of 240 but sits at y 137, inside the alert
		// box drawn centred at (240,160) with height 110, which spans y 105 to 215.
		okButton = new Button(UPGRADE_BUTTON_X,137,WIDTH_OF_BUTTON,HEIGHT_OF_BUTTON);
			
		touchPoint = new Vector2();
	}

	@Override
	public void update(float deltaTime) {
		
		// This runs on every update while the full game is owned, so the alert is raised and
		// settings are saved each frame, not just once after purchase.
		if( Config.inAppPurchase.isFullGame )
		{
			isShowingAlert = 1;
			Settings.save(game.getFileIO());
		}
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched but not used; this screen reacts only to touches.
		game.getInput().getKeyEvents();
		
		int len = touchEvents.size();
		for (int i=0; i < len; i++) 
		{
			Input.TouchEvent event = touchEvents.get(i);
			
			if (event.type == Input.TouchEvent.TOUCH_DOWN) 
			{
				touchPoint.set(event.x, event.y);
				// Converts screen pixels into the 480x320 camera space that the button bounds use.
				guiCam.touchToWorld(touchPoint);
				
				if (OverlapTester.pointInRectangle(backButton.bounds, touchPoint))
					backButton.buttonTapped();
				
				if( OverlapTester.pointInRectangle( upgradeButton.bounds, touchPoint) )
				{
					upgradeButton.buttonTapped();
				}
				
				if( OverlapTester.pointInRectangle( okButton.bounds, touchPoint) )
				{
					okButton.buttonTapped();
				}
			}
			
			if (event.type == Input.TouchEvent.TOUCH_UP) 
			{
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				
				// Resetting every button before the hit tests clears the pressed look even when
				// the finger is lifted away from the button it pressed.
				backButton.resetButton();
				upgradeButton.resetButton();
				okButton.resetButton();
				
				
				if (OverlapTester.pointInRectangle(backButton.bounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					
					if(!Config.inAppPurchase.UpgradedFromMainMenu)
						game.setScreen(new LevelSelectionScreen(game));
					else
						game.setScreen(new MainMenuScreen(game));
					
					// Returning stops the loop from handling the rest of this frame's events after
					// a new screen is set.
					return;
				}
				
				// Once the full game is owned, releases on the upgrade area do nothing, matching
				// present, which then stops drawing that button.
				if ( !Config.inAppPurchase.isFullGame && OverlapTester.pointInRectangle(upgradeButton.bounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					
					// The screen stays up after asking for package 0; the isFullGame check at the
					// top of update raises the alert when the purchase shows up.
					inAppPackages.getPackage (glGame, 0);
				
					return;
				}
				
				// The OK area only responds while the alert is shown, and the back button is
				// tested first.
				if( isShowingAlert != 0 && OverlapTester.pointInRectangle( okButton.bounds, touchPoint) )
				{
					Assets.playSound(Assets.clickSound);
					isShowingAlert = 0;
					if(!Config.inAppPurchase.UpgradedFromMainMenu)
						game.setScreen(new LevelSelectionScreen(game));
					else
						game.setScreen(new MainMenuScreen(game));
					
					return;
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
				
		// The background is drawn in its own batch because it uses a different texture from the
		// buttons.
		batcher.beginBatch (Assets.background_gameUpgradeScreen);
		batcher.drawSprite( 240, 160, 480, 320, Assets.backgroundRegion_gameUpgradeScreen);
		batcher.endBatch();

		gl.glEnable (GL10.GL_BLEND);
		gl.glBlendFunc (GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		batcher.beginBatch (Assets.items);
		 
		batcher.drawSprite( backButton.position.x, backButton.position.y, backButton.bounds.width, backButton.bounds.height, Assets.backButton );
		
		if( !Config.inAppPurchase.isFullGame )
			batcher.drawSprite( upgradeButton.position.x, upgradeButton.position.y, upgradeButton.bounds.width, upgradeButton.bounds.height, Assets.upgradeButton);
		
		// The alert sprites are added after the buttons in the same batch, so the dark overlay
		// covers them.
		if( isShowingAlert != 0 )
			presentAlertPaused();
		
		batcher.endBatch();
		
		// The text is drawn after endBatch with its own renderer, so it appears above the alert
		// box.
		if( isShowingAlert != 0 )
			presentAlertText();
		
		gl.glDisable(GL10.GL_BLEND);
	
	}
	
	private void presentAlertPaused()
	{	
		 
		 batcher.drawSprite( 240,160, 480, 320, Assets.transparentBlack);
		 batcher.drawSprite( 240,160, WIDTH_OF_ALERT, HEIGHT_OF_ALERT, Assets.alertBox);
		 batcher.drawSprite( okButton.position.x, okButton.position.y, okButton.bounds.width, okButton.bounds.height, Assets.okButton);
	}

	private void presentAlertText()
	{
		Assets.glTextLarge.begin(0,0,0,1);
		 Assets.glTextLarge.setScale(0.5f);
		 
		 if( isShowingAlert == 1)
			 Assets.glTextLarge.drawCX("Tap a Fish is fully upgraded", 240, 166);
		 else
			 Assets.glTextLarge.drawCX(" ", 240, 160);
		 
		 Assets.glTextLarge.end();
	}
	
	@Override
	public void pause()
	{
		// Settings are saved on pause only when gameLevel is non-zero.
		if(Config.gameAttribute.gameLevel != 0)
		{
			Settings.save( game.getFileIO() );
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
	public GLScreen back()
	{
		// Mirrors the back button, returning to the screen the upgrade was opened from.
		if( !Config.inAppPurchase.UpgradedFromMainMenu)
			return new LevelSelectionScreen(game);
	
		else
			return new MainMenuScreen(game);
	}
}
