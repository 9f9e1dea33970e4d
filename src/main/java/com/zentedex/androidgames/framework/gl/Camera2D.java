/*
 * A 2D orthographic camera whose position is the centre of a fixed-size view in world units.
 * setViewportAndMatrices loads the matching projection, and touchToWorld maps screen touches into
 * the same units.
 */
package com.zentedex.androidgames.framework.gl;

import javax.microedition.khronos.opengles.GL10;

import com.zentedex.androidgames.framework.impl.GLGraphics;
import com.zentedex.androidgames.framework.util.Vector2;

public class Camera2D {
	public final Vector2 position;
	/**
	 * Package-visible so the sprite batcher can compute its aspect correction from them.
	 */
	final float frustumWidth, frustumHeight;
	private final GLGraphics glGraphics;

	public Camera2D(GLGraphics glGraphics, float frustumWidth, float frustumHeight) {
		this.glGraphics = glGraphics;
		this.frustumWidth = frustumWidth;
		this.frustumHeight = frustumHeight;
		// Starts centred, so the view spans 0..frustumWidth and 0..frustumHeight.
		this.position = new Vector2(frustumWidth / 2, frustumHeight / 2);
	}

	// The frustum is stretched over the whole surface.
	public void setViewportAndMatrices() {
		GL10 gl = glGraphics.getGL();
		gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(position.x - frustumWidth / 2, position.x + frustumWidth / 2,
				position.y - frustumHeight / 2, position.y + frustumHeight / 2, 1, -1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		// Modelview is reset to identity, so drawing coordinates are the projection's world units
		// directly.
		gl.glLoadIdentity();
	}

	// Screen pixels (origin top-left) to camera units (origin bottom-left), in place.
	public void touchToWorld(Vector2 touch) {
		// On a 480-pixel-wide surface with a 10-unit frustum centred at x 5, a touch at 240 gives
		// 240/480*10 + 5 - 5 = 5.
		touch.x = touch.x / glGraphics.getWidth() * frustumWidth + position.x - frustumWidth / 2;
		// The y fraction is flipped with 1 minus it, so a touch on the top pixel row maps to the
		// frustum's top edge.
		touch.y = (1 - touch.y / glGraphics.getHeight()) * frustumHeight + position.y
				- frustumHeight / 2;
	}
}
