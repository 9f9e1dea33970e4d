/*
 * Base for GL screens: the constructor casts the game to GLGame, so any other Game type throws
 * ClassCastException.
 */
package com.zentedex.androidgames.framework.impl;

import com.zentedex.androidgames.framework.Game;
import com.zentedex.androidgames.framework.Screen;

public abstract class GLScreen extends Screen {
	protected final GLGraphics glGraphics;
	protected final GLGame glGame;

	public GLScreen(Game game) {
		super(game);
		glGame = (GLGame) game;
		glGraphics = glGame.getGLGraphics();
	}
}
