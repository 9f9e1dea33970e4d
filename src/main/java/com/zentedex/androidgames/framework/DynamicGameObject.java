/*
 * A game object that also carries a velocity vector, which is changed in place because the field
 * is final.
 */
package com.zentedex.androidgames.framework;

import com.zentedex.androidgames.framework.util.Vector2;

public class DynamicGameObject extends GameObject {
	public final Vector2 velocity;

	public DynamicGameObject(float x, float y, float width, float height) {
		super(x, y, width, height);
		velocity = new Vector2();
	}
}
