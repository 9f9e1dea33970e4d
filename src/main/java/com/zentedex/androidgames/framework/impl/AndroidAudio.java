/*
 * Opens audio asset files by name and wraps them: each music file gets its own player, while each
 * sound is loaded into the one pool built here and shares it.
 */
package com.zentedex.androidgames.framework.impl;

import android.app.Activity;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.zentedex.androidgames.framework.Audio;
import com.zentedex.androidgames.framework.Music;
import com.zentedex.androidgames.framework.Sound;

import java.io.IOException;

/** Plays music from the assets with a MediaPlayer and sound effects through one shared SoundPool. */
public class AndroidAudio implements Audio {
	/**
	 * Also caps how many stream ids each AndroidSound keeps.
	 */
	static final int MAX_STREAMS = 20;

	AssetManager assets;
	SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		// Hardware volume keys then adjust the music stream, which the pool below plays on.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		this.soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
	}

	@Override
	public Music newMusic(String filename) {
		try {
			return new AndroidMusic(assets.openFd(filename));
		} catch (IOException e) {
			// A missing asset becomes an unchecked exception, so callers need no try block.
			throw new RuntimeException("Couldn't load music '" + filename + "'", e);
		}
	}

	@Override
	public Sound newSound(String filename) {
		try {
			// load returns the sample id that the sound later plays and unloads; the pool loads
			// asynchronously, so a play right away may be silent.
			return new AndroidSound(soundPool, soundPool.load(assets.openFd(filename), 0));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + filename + "'", e);
		}
	}
}
