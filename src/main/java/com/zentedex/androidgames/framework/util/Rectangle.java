package com.zentedex.androidgames.framework.util;

public class Rectangle {
	public final Vector2 lowerLeft;
	public float width, height;

	// x, y is the lower-left corner
	public Rectangle(float x, float y, float width, float height) {
		// lowerLeft is final, but its x and y stay mutable to move the rectangle.
		this.lowerLeft = new Vector2(x, y);
		this.width = width;
		this.height = height;
	}
}
