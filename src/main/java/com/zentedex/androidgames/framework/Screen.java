package com.zentedex.androidgames.framework;

/**
 * One state of the game; each frame the game calls update, then present, with the seconds since
 * the last frame.
 */
public abstract class Screen {
	protected final Game game;

	public Screen(Game game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();

	/**
	 * Returns the screen the back key leads to, or this screen to stay, in which case the game
	 * hands the key to keyDown.
	 */
	public abstract Screen back();

	public abstract void keyDown();
}
