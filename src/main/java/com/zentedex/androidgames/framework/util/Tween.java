package com.zentedex.androidgames.framework.util;

/**
 * Linear value from `from` to `to` over `duration` milliseconds. The count tells how many
 * runs have been started: start() makes it 1 and every restart() adds one. A looping tween
 * wraps around instead of completing.
 */
public class Tween {
	private final float from, to;
	private final int duration;
	private final boolean loop;
	private float elapsed;
	private int count;
	private boolean running;

	public Tween(float from, float to, int duration, boolean loop) {
		this.from = from;
		this.to = to;
		this.duration = duration;
		this.loop = loop;
	}

	public void start() {
		elapsed = 0;
		count = 1;
		running = true;
	}

	public void restart() {
		elapsed = 0;
		count++;
		running = true;
	}

	// deltaTime is in seconds
	public float getValue(float deltaTime) {
		if (running) {
			// deltaTime is in seconds and elapsed in milliseconds, so 0.1 s adds 100.
			elapsed += deltaTime * 1000;
			if (elapsed >= duration) {
				// A zero duration cannot be wrapped with %, so it clamps like a non-looping tween.
				if (loop && duration > 0)
					elapsed %= duration;
				else
					elapsed = duration;
			}
		}
		if (duration <= 0)
			return to;
		// For example, from 0.7 to 1 over 200 ms, with 100 ms elapsed, gives 0.85.
		return from + (to - from) * (elapsed / duration);
	}

	public boolean isAnimComplete() {
		// A looping tween never completes.
		return !loop && elapsed >= duration;
	}

	public int getCount() {
		return count;
	}
}
