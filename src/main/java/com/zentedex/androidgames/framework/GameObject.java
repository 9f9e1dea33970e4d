/*
 * A positioned object whose centre is kept as a vector and whose extent is kept as an axis-aligned
 * rectangle.
 */
package com.zentedex.androidgames.framework;

import com.zentedex.androidgames.framework.util.Rectangle;
import com.zentedex.androidgames.framework.util.Vector2;

public class GameObject {
	public final Vector2 position;
	public final Rectangle bounds;

	// x, y is the centre
	public GameObject(float x, float y, float width, float height) {
		this.position = new Vector2(x, y);
		// The rectangle's corner is the centre minus half the size: centre (5, 3) with size 2 by 4
		// gives corner (4, 1).
		this.bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
	}
}
