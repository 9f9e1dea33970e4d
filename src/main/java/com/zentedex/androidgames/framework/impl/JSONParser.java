package com.zentedex.androidgames.framework.impl;

import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Reads a texture atlas description in the JSON (Hash) form: frames/<image path>/frame holds the
 * pixel rectangle x, y, w, h of that image in the atlas, y measured from the top.
 */
public class JSONParser {
	JSONObject frames;

	public JSONParser(GLGame game, String fileName) {
		try {
			InputStream in = game.getAssets().open(fileName);
			// Any failure to open, read or parse the asset becomes the RuntimeException below, and
			// so does a top-level object without "frames".
			frames = new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONObject("frames");
			in.close();
		} catch (Exception e) {
			throw new RuntimeException("Couldn't load atlas '" + fileName + "'", e);
		}
	}

	/** Returns the rectangle of the given image under the keys x, y, w and h, or null if the atlas lacks it. */
	public HashMap<String, Integer> getspecification(String key) {
		JSONObject frame = frames.optJSONObject(key);
		if (frame == null)
			return null;
		frame = frame.optJSONObject("frame");
		HashMap<String, Integer> spec = new HashMap<String, Integer>();
		// optInt gives 0 for a field that is missing or not a number, so the map always holds all
		// four keys.
		for (String name : new String[] { "x", "y", "w", "h" })
			spec.put(name, frame.optInt(name));
		return spec;
	}
}
