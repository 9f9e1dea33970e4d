/*
 * Plays one sample loaded into the shared pool and remembers the stream ids of its recent plays,
 * so pauseAll and resumeAll can reach each instance still tracked.
 */
package com.zentedex.androidgames.framework.impl;

import android.media.SoundPool;

import com.zentedex.androidgames.framework.Sound;

import java.util.ArrayList;
import java.util.List;

public class AndroidSound implements Sound {
	SoundPool soundPool;
	int soundId;
	List<Integer> streamIds = new ArrayList<Integer>();

	public AndroidSound(SoundPool soundPool, int soundId) {
		this.soundPool = soundPool;
		this.soundId = soundId;
	}

	@Override
	public void play(float volume) {
		int streamId = soundPool.play(soundId, volume, volume, 0, 0, 1);
		// A stream id of 0 means the pool could not start the play, so nothing is tracked.
		if (streamId == 0)
			return;
		// The pool plays at most MAX_STREAMS at once, so older streams have ended and need no id.
		if (streamIds.size() == AndroidAudio.MAX_STREAMS)
			streamIds.remove(0);
		streamIds.add(streamId);
	}

	@Override
	public void pauseAll() {
		for (int streamId : streamIds)
			soundPool.pause(streamId);
	}

	@Override
	public void resumeAll() {
		for (int streamId : streamIds)
			soundPool.resume(streamId);
	}

	@Override
	public void dispose() {
		// Unloads only this sample; the pool stays usable for other sounds.
		soundPool.unload(soundId);
	}

	@Override
	public void release() {
		// Releasing the pool affects every sound created from the same AndroidAudio.
		soundPool.release();
	}
}
