package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.Screen;
import com.zentedex.androidgames.framework.impl.GLGame;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class FishTank extends GLGame {
	
  boolean firstTimeCreate = true;
   
  @Override
  public Screen getStartScreen() {
   return new MainMenuScreen(this);
  }

  @Override
  public void onSurfaceCreated(GL10 gl, EGLConfig config) {
   super.onSurfaceCreated(gl, config);
   
      // Assets and settings load once; later surface re-creations only reload the GL assets. The
      // tanks stay as they are: the arrays hold only what was last saved, and the shop does not
      // save in practice (level 0).
      if(firstTimeCreate) {
        Assets.load(this);
    	Settings.load(this.getFileIO());
	    
	    // An overwritten flag grants the full game once and is cleared; settings are saved only
	    // past level 0.
	    if(Config.inAppPurchase.isValueOverwritten && !Config.inAppPurchase.isFullGame) {
	    	Config.inAppPurchase.isFullGame = true;
	   
	    	if(Config.gameAttribute.gameLevel!=0){
	    		Settings.save(this.getFileIO());
	    	}
	    	
	    	Config.inAppPurchase.isValueOverwritten = false;
	    }
	    
    	TankConfig.loadGameArrays();
        firstTimeCreate = false;
      }
      else {
    	 Assets.reload();
      }
      
      // Listener is told data is ready after both the first load and a reload.
      mListener.dataloaded();
  }
  
  @Override
  public void onPause() {
   super.onPause();
   if(Config.gameAttribute.soundEnable)
	   Assets.music.pause();
  }
  
  @Override
  public void onFinish() {  
   super.onFinish();
   Assets.disposeAllSound();
  }
}
