/*
 * Gives screens access to input and file storage, and lets them switch screens or quit.
 */
package com.zentedex.androidgames.framework;

public interface Game {
	public Input getInput();

	public FileIO getFileIO();

	public void setScreen(Screen screen);

	public void quitGame();

	public Screen getStartScreen();
}
