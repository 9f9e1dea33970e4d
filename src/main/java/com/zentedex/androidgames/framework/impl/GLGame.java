package com.zentedex.androidgames.framework.impl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.zentedex.androidgames.framework.Audio;
import com.zentedex.androidgames.framework.FileIO;
import com.zentedex.androidgames.framework.Game;
import com.zentedex.androidgames.framework.Input;
import com.zentedex.androidgames.framework.Screen;
import com.zentedex.androidgames.framework.inapp3.IabHelper;
import com.zentedex.androidgames.framework.inapp3.IabResult;
import com.zentedex.androidgames.framework.inapp3.Inventory;
import com.zentedex.androidgames.framework.inapp3.Purchase;
import com.zentedex.androidgames.framework.inapp3.inAppPackages;
import com.zentedex.androidgames.tapafish.Config;
import com.zentedex.androidgames.tapafish.R;
import com.zentedex.androidgames.tapafish.Settings;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game's activity: it shows the loader over the GL view until the data is loaded, runs the
 * current screen on each frame of the GL thread and keeps the screen's lifecycle. The screen is
 * only touched while holding the lock, so the UI thread never waits for the GL thread to run.
 */
public abstract class GLGame extends Activity implements Game, Renderer {
	/**
	 * Told when the game data has finished loading, to hide the loader.
	 */
	public interface DataLoadListener {
		public void dataloaded();
	}

	GLSurfaceView glView;
	GLGraphics glGraphics;
	Audio audio;
	Input input;
	FileIO fileIO;
	Screen screen;
	View loader;
	long startTime = System.nanoTime();
	/**
	 * Guards screen between the UI thread (lifecycle, back key) and the GL thread (frames).
	 */
	final Object lock = new Object();
	static final String FACEBOOK_PACKAGE = "com.facebook.katana";

	protected DataLoadListener mListener = new DataLoadListener() {
		@Override
		public void dataloaded() {
			// May run off the UI thread, so the loader is hidden through runOnUiThread.
			isDataLoaded = true;
			runOnUiThread(new Runnable() {
				public void run() {
					loader.setVisibility(View.GONE);
				}
			});
		}
	};

	public IabHelper mHelper;
	public ProgressDialog mProgressInapp;
	public boolean isAsyncRunning;
	public boolean isSetUpComplete;
	public boolean isDataLoaded;

	public IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			// The purchase progress dialog closes when consumption ends, whatever the result.
			isAsyncRunning = false;
			mProgressInapp.dismiss();
		}
	};

	/**
	 * Restores a full game bought earlier: at once when the data is loaded, else through
	 * isValueOverwritten, which the first surface creation applies after the settings are loaded.
	 */
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			// Only the product at index 0 restores the full game; a failed query changes nothing.
			if (result.isFailure() || !inventory.hasPurchase(inAppPackages.getPackageId(0)))
				return;
			if (isDataLoaded) {
				inAppPackages.enableCompleteGame();
				// Saved only when gameLevel is not 0, the same rule post uses.
				if (Config.gameAttribute.gameLevel != 0)
					Settings.save(getFileIO());
			} else {
				Config.inAppPurchase.isValueOverwritten = true;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout holds the GL view with the loader over it.
		setContentView(R.layout.game_loader);
		glView = (GLSurfaceView) findViewById(R.id.gl);
		glView.setRenderer(this);
		loader = findViewById(R.id.loader);

		glGraphics = new GLGraphics(glView);
		fileIO = new AndroidFileIO(this);
		audio = new AndroidAudio(this);
		// Input listens on the GL view, which takes focus so key events reach it.
		input = new AndroidInput(glView);

		mProgressInapp = new ProgressDialog(this);
		mHelper = new IabHelper(this, Config.inAppPurchase.base64EncodedPublicKey);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (result.isFailure())
					return;
				isSetUpComplete = true;
				// The inventory is queried only after setup succeeds; on failure isSetUpComplete
				// stays false.
				mHelper.queryInventoryAsync(mGotInventoryListener);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restarts the GL thread, whose new surface then resumes the screen.
		glView.onResume();
	}

	/** The screen resumes here, as the surface comes back after every resume. */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// The GL instance can change with each new surface, so it is stored before the screen uses
		// it.
		glGraphics.setGL(gl);
		synchronized (lock) {
			if (screen == null)
				screen = getStartScreen();
			screen.resume();
		}
		// Restarts timing, so the first frame after a pause does not count the paused time.
		startTime = System.nanoTime();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		synchronized (lock) {
			// Seconds since the last frame: 16,666,667 ns gives about 0.0167.
			float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
			startTime = System.nanoTime();
			screen.update(deltaTime);
			screen.present(deltaTime);
		}
	}

	@Override
	public void onPause() {
		// The screen pauses under the lock before the GL thread stops, so no frame runs during it.
		synchronized (lock) {
			if (screen != null)
				screen.pause();
		}
		glView.onPause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Only a real finish disposes the screen, not a recreation such as a rotation.
		if (isFinishing())
			onFinish();
		super.onDestroy();
	}

	/** Runs once when the activity is finishing: the current screen is disposed. */
	public void onFinish() {
		synchronized (lock) {
			if (screen != null)
				screen.dispose();
		}
	}

	/** The back key goes to the current screen: back() gives the screen to switch to, or the same screen to stay. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		synchronized (lock) {
			if (screen != null) {
				Screen next = screen.back();
				// Staying on the same screen hands the key on through keyDown.
				if (next == screen)
					screen.keyDown();
				else
					setScreen(next);
			}
		}
		// Consumed here, so super.onKeyDown's back handling is skipped.
		return true;
	}

	/**
	 * Shares the level just completed through the Facebook app, on the UI thread. Once the share
	 * is started, the one-time bonus is granted; where no app takes it, nothing is granted.
	 */
	public void post() {
		final Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		// Limited to the Facebook app; without it startActivity throws ActivityNotFoundException.
		share.setPackage(FACEBOOK_PACKAGE);
		share.putExtra(Intent.EXTRA_TEXT, "I completed level " + Config.gameAttribute.gameLevel + " of "
				+ getString(R.string.app_name) + "!");
		runOnUiThread(new Runnable() {
			public void run() {
				// Checked and set on the UI thread, so two quick calls grant the bonus once.
				if (Config.gameAttribute.isPosted)
					return;
				try {
					startActivity(share);
				} catch (ActivityNotFoundException e) {
					return;
				}
				Config.gameAttribute.isPosted = true;
				Config.gameAttribute.pearlCount += Config.gameAttribute.facebookBonus;
				if (Config.gameAttribute.gameLevel != 0)
					Settings.save(getFileIO());
			}
		});
	}

	public GLGraphics getGLGraphics() {
		return glGraphics;
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public FileIO getFileIO() {
		return fileIO;
	}

	public Audio getAudio() {
		return audio;
	}

	@Override
	public void setScreen(Screen screen) {
		// Java locks are reentrant, so onKeyDown can call this while holding the lock.
		synchronized (lock) {
			// The old screen is paused and disposed before the new one resumes; a current screen
			// must exist.
			this.screen.pause();
			this.screen.dispose();
			screen.resume();
			this.screen = screen;
			// The new screen is presented in this same frame, so it gets its first update here; it
			// is already current, so a switch it makes in that update stands.
			screen.update(0);
		}
	}

	public Screen getCurrentScreen() {
		return screen;
	}

	@Override
	public void quitGame() {
		// Finishing leads to onDestroy, which disposes the screen through onFinish.
		finish();
	}
}
