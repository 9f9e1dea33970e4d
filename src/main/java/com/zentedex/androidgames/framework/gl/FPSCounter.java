/*
 * Counts frames and logs the count once at least a second of nanoTime has passed, then starts a
 * new count.
 */
package com.zentedex.androidgames.framework.gl;

import android.util.Log;

public class FPSCounter {
	private long startTime = System.nanoTime();
	private int frames;

	public void logFrame() {
		frames++;
		long now = System.nanoTime();
		if (now - startTime >= 1000000000L) {
			Log.d("FPSCounter", "fps: " + frames);
			frames = 0;
			startTime = now;
		}
	}
}
