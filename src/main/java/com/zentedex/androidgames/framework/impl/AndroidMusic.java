/*
 * Wraps a media player prepared synchronously from an asset descriptor. Play and pause check the
 * current playing state, so a repeated call does nothing.
 */
package com.zentedex.androidgames.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.zentedex.androidgames.framework.Music;

public class AndroidMusic implements Music {
	MediaPlayer mediaPlayer;

	public AndroidMusic(AssetFileDescriptor assetDescriptor) {
		mediaPlayer = new MediaPlayer();
		try {
			// The offset and length select this asset inside the packaged file the descriptor
			// points into.
			mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
					assetDescriptor.getStartOffset(), assetDescriptor.getLength());
			mediaPlayer.prepare();
		} catch (Exception e) {
			throw new RuntimeException("Couldn't load music", e);
		}
	}

	@Override
	public void play() {
		if (!mediaPlayer.isPlaying())
			mediaPlayer.start();
	}

	@Override
	public void pause() {
		if (mediaPlayer.isPlaying())
			mediaPlayer.pause();
	}

	@Override
	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	@Override
	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}

	@Override
	public void dispose() {
		if (mediaPlayer.isPlaying())
			mediaPlayer.stop();
		// After release the player is unusable, so no other method of this object may be called.
		mediaPlayer.release();
	}
}
