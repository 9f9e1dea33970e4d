/*
 * Picks which of a fixed sequence of texture regions to show for a given elapsed time.
 */
package com.zentedex.androidgames.framework.gl;

public class Animation {
	private final TextureRegion[] keyFrames;
	private final float frameDuration;

	public Animation(float frameDuration, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	// mode 0 loops, mode 1 plays once and stays on the last frame
	public TextureRegion getKeyFrame(float stateTime, int mode) {
		// Each frame lasts frameDuration: with 0.2 and 3 frames, time 0.7 gives frame 3, which
		// wraps to 0, or stays at 2 in mode 1; any mode other than 1 wraps.
		int frame = (int) (stateTime / frameDuration);
		if (frame < 0)
			frame = 0;
		if (mode == 1)
			frame = Math.min(frame, keyFrames.length - 1);
		else
			frame = frame % keyFrames.length;
		return keyFrames[frame];
	}
}
