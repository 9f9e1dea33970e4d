/*
 * Creates music and sound-effect objects from a file name given by the caller.
 */
package com.zentedex.androidgames.framework;

public interface Audio {
	public Music newMusic(String filename);

	public Sound newSound(String filename);
}
