package com.zentedex.androidgames.framework.gl;

import java.util.HashMap;

public class TextureRegion {
	final float u1, v1, u2, v2;

	// x, y, width, height: texel rectangle, y measured from the top of the image
	public TextureRegion(Texture texture, float x, float y, float width, float height) {
		// Example: x 32 and width 32 in a 128-pixel-wide texture give u from 0.25 to 0.5.
		this(x / texture.width, y / texture.height, (x + width) / texture.width,
				(y + height) / texture.height);
	}

	// spec holds "x", "y", "w" and "h" as given by JSONParser.getspecification
	public TextureRegion(Texture texture, HashMap<String, Integer> spec) {
		// A missing key gives null, which throws on unboxing.
		this(texture, spec.get("x"), spec.get("y"), spec.get("w"), spec.get("h"));
	}

	TextureRegion(float u1, float v1, float u2, float v2) {
		this.u1 = u1;
		this.v1 = v1;
		this.u2 = u2;
		this.v2 = v2;
	}
}
