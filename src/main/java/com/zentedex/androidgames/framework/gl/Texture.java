/*
 * An image asset uploaded as a GL texture. The constructor decodes the asset file and uploads it,
 * keeping its pixel size for texture regions, and reload repeats that after the GL context is
 * lost. bind makes it the current 2D texture for drawing.
 */
package com.zentedex.androidgames.framework.gl;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.zentedex.androidgames.framework.impl.GLGame;

public class Texture {
	private final GLGame glGame;
	private final String fileName;
	private int textureId;
	int width, height;

	public Texture(GLGame glGame, String fileName) {
		this.glGame = glGame;
		this.fileName = fileName;
		// Loading here uploads at once, so the object must be built on the thread that holds the
		// current GL context.
		load();
	}

	// After a GL context loss the old texture id is gone: upload the image again.
	public void reload() {
		load();
	}

	void bind() {
		glGame.getGLGraphics().getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}

	private void load() {
		Bitmap bitmap;
		InputStream in = null;
		try {
			in = glGame.getAssets().open(fileName);
			// decodeStream returns null rather than throwing for data it cannot decode, hence the
			// check after the try.
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
		} finally {
			// The stream is closed on every path; a failure to close is ignored.
			if (in != null)
				try {
					in.close();
				} catch (IOException e) {
				}
		}
		if (bitmap == null)
			throw new RuntimeException("Couldn't decode texture '" + fileName + "'");
		// TextureRegion reads width and height to turn texel rectangles into 0..1 texture
		// coordinates.
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		textureId = upload(glGame.getGLGraphics().getGL(), bitmap);
		// Once uploaded, the pixels live in GL, so the bitmap's memory can be freed.
		bitmap.recycle();
	}

	// Creates a GL texture from the bitmap and returns its id (also used by GLText).
	static int upload(GL10 gl, Bitmap bitmap) {
		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, ids[0]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		// Linear filtering both ways and clamped edges, so regions at the image border do not
		// sample the opposite side.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		// Unbinds again, so a caller must bind the returned id before drawing with it.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		return ids[0];
	}
}
