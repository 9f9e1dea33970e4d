package com.zentedex.androidgames.framework.gl;

import javax.microedition.khronos.opengles.GL10;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.zentedex.androidgames.framework.impl.GLGame;
import com.zentedex.androidgames.framework.impl.GLGraphics;

/*
 * Text from a TrueType font: load() renders chars 32..126 into a texture, one grid cell each.
 * Drawing uses whatever projection is current, so sizes are camera units: a glyph is its pixel
 * size times the scale.
 */
public class GLText {
	private static final int FIRST_CHAR = 32;
	/**
	 * 95 characters, from space to tilde.
	 */
	private static final int CHAR_COUNT = 126 - FIRST_CHAR + 1;

	private final GLGraphics glGraphics;
	private final GLGame glGame;
	private final SpriteBatcher batcher;
	private final TextureRegion[] regions = new TextureRegion[CHAR_COUNT];
	private final float[] charWidths = new float[CHAR_COUNT];
	private int textureId;
	private int fontHeight;
	private int padX, padY;
	private float scale = 1;

	public GLText(GLGraphics glGraphics, GLGame glGame) {
		this.glGraphics = glGraphics;
		this.glGame = glGame;
		// no camera: only drawSprite is used
		this.batcher = new SpriteBatcher(glGraphics, 32, null);
	}

	// Called again after a GL context loss, so it always creates a new texture.
	public boolean load(String file, int size, int padX, int padY) {
		this.padX = padX;
		this.padY = padY;
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(size);
		paint.setColor(0xffffffff);
		paint.setTypeface(Typeface.createFromAsset(glGame.getAssets(), file));
		Paint.FontMetrics fm = paint.getFontMetrics();
		// Line height from the font's top to its bottom extent, rounded up.
		fontHeight = (int) Math.ceil(Math.abs(fm.bottom) + Math.abs(fm.top));
		if (fontHeight <= 0) // a host without font rendering reports no metrics
			fontHeight = size;
		// The baseline sits this far above the cell's bottom padding, so descenders fit.
		int descent = (int) Math.ceil(Math.abs(fm.bottom));

		float maxWidth = 0;
		for (int i = 0; i < CHAR_COUNT; i++) {
			charWidths[i] = paint.measureText(String.valueOf((char) (FIRST_CHAR + i)));
			maxWidth = Math.max(maxWidth, charWidths[i]);
		}
		// Every cell is as wide as the widest glyph, so any character fits one cell.
		int cellWidth = (int) Math.ceil(maxWidth) + 2 * padX;
		int cellHeight = fontHeight + 2 * padY;

		// smallest power-of-two square that holds the grid
		int texSize = 64;
		// Example: 95 cells of 20x30 need 256, since 128 holds 6x4=24 and 256 holds 12x8=96;
		// growth stops at 2048.
		while (texSize < 2048 && (texSize / cellWidth) * (texSize / cellHeight) < CHAR_COUNT)
			texSize *= 2;
		int cols = texSize / cellWidth;

		// Only alpha is kept, so the colour comes from glColor4f in begin.
		Bitmap bitmap = Bitmap.createBitmap(texSize, texSize, Bitmap.Config.ALPHA_8);
		Canvas canvas = new Canvas(bitmap);
		bitmap.eraseColor(0);
		for (int i = 0; i < CHAR_COUNT; i++) {
			float x = (i % cols) * cellWidth;
			float y = (i / cols) * cellHeight;
			canvas.drawText(String.valueOf((char) (FIRST_CHAR + i)), x + padX, y + cellHeight - padY - descent, paint);
			// A region spans the glyph's own width plus padding, not the whole cell, so draw can
			// advance by each character's width.
			regions[i] = new TextureRegion(x / texSize, y / texSize,
					(x + charWidths[i] + 2 * padX) / texSize, (y + cellHeight) / texSize);
		}
		textureId = Texture.upload(glGraphics.getGL(), bitmap);
		bitmap.recycle();
		return true;
	}

	/**
	 * Binds the font texture and sets the tint; draw calls go between begin and end.
	 */
	public void begin(float red, float green, float blue, float alpha) {
		GL10 gl = glGraphics.getGL();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glColor4f(red, green, blue, alpha);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}

	// Blending stays on; the colour goes back to white so later sprites are not tinted.
	public void end() {
		batcher.endBatch();
		glGraphics.getGL().glColor4f(1, 1, 1, 1);
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getCharHeight() {
		return fontHeight * scale;
	}

	// x, y is the bottom-left of the text
	public void draw(String text, float x, float y) {
		// Pixel metrics are scaled: fontHeight 30 and padY 2 at scale 0.5 give cells 17 units
		// tall.
		float cellHeight = (fontHeight + 2 * padY) * scale;
		// From the text's bottom-left to the cell centre; the bottom padding lies below y.
		float cy = y - padY * scale + cellHeight / 2;
		int len = text.length();
		for (int i = 0; i < len; i++) {
			int c = text.charAt(i) - FIRST_CHAR;
			// Characters outside the range draw as a space.
			if (c < 0 || c >= CHAR_COUNT)
				c = 0;
			float w = (charWidths[c] + 2 * padX) * scale;
			batcher.drawSprite(x - padX * scale + w / 2, cy, w, cellHeight, regions[c]);
			// Advances by the glyph width only, so the padding overlaps the neighbours.
			x += charWidths[c] * scale;
		}
	}

	/**
	 * Centres the text on x, y in both directions.
	 */
	public void drawC(String text, float x, float y) {
		draw(text, x - getLength(text) / 2, y - getCharHeight() / 2);
	}

	/**
	 * Centres horizontally only; y stays the bottom.
	 */
	public void drawCX(String text, float x, float y) {
		draw(text, x - getLength(text) / 2, y);
	}

	/**
	 * Centres vertically only; x stays the left edge.
	 */
	public void drawCY(String text, float x, float y) {
		draw(text, x, y - getCharHeight() / 2);
	}

	private float getLength(String text) {
		float len = 0;
		for (int i = 0; i < text.length(); i++) {
			int c = text.charAt(i) - FIRST_CHAR;
			// Same fallback as draw: unknown characters count as a space.
			len += charWidths[c < 0 || c >= CHAR_COUNT ? 0 : c];
		}
		return len * scale;
	}
}
