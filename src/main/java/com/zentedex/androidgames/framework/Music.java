/*
 * Controls one piece of music: play, pause, looping, volume and release.
 */
package com.zentedex.androidgames.framework;

public interface Music {
	public void play();

	public void pause();

	public void setLooping(boolean looping);

	public void setVolume(float volume);

	public void dispose();
}
