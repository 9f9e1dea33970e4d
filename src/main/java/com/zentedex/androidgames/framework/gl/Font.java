package com.zentedex.androidgames.framework.gl;

// A fixed-width bitmap font: 96 glyphs (chars 32..127) in a grid inside a texture.
public class Font {
	private final TextureRegion[] glyphs = new TextureRegion[96];

	public Font(Texture texture, int offsetX, int offsetY, int glyphsPerRow, int glyphWidth, int glyphHeight) {
		int x = offsetX;
		int y = offsetY;
		for (int i = 0; i < glyphs.length; i++) {
			glyphs[i] = new TextureRegion(texture, x, y, glyphWidth, glyphHeight);
			x += glyphWidth;
			// Wraps to the next row after glyphsPerRow glyphs.
			if (x == offsetX + glyphsPerRow * glyphWidth) {
				x = offsetX;
				y += glyphHeight;
			}
		}
	}

	// x, y is the centre of the first glyph; each glyph is size x size and x advances by size.
	public void drawText(SpriteBatcher batcher, String text, float x, float y, float size) {
		int len = text.length();
		for (int i = 0; i < len; i++) {
			// Index 0 is the space character.
			int c = text.charAt(i) - ' ';
			// A character outside the table draws nothing but still takes a cell.
			if (c >= 0 && c < glyphs.length)
				batcher.drawSprite(x, y, size, size, glyphs[c]);
			x += size;
		}
	}
}
