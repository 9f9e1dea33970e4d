package com.zentedex.androidgames.framework;

public interface Sound {
	/**
	 * Each call starts a new instance, so the same sound can overlap itself.
	 */
	public void play(float volume);

	/** Pauses every playing instance of this sound. */
	public void pauseAll();

	public void resumeAll();

	public void dispose();

	/** Releases the player shared by all sounds; it may run after dispose. */
	public void release();
}
