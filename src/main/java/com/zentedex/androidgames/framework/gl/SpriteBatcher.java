package com.zentedex.androidgames.framework.gl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

import com.zentedex.androidgames.framework.impl.GLGraphics;

/**
 * Collects textured quads for one bound texture and draws them with one glDrawElements call per
 * flush.
 */
public class SpriteBatcher {
	// per vertex: x, y, u, v
	private static final int VERTEX_SIZE = 4;
	/**
	 * Bytes from one vertex to the next: 4 floats of 4 bytes, 16.
	 */
	private static final int STRIDE = VERTEX_SIZE * 4;

	private final GLGraphics glGraphics;
	private final Camera2D camera;
	private final int maxSprites;
	private final float[] verticesBuffer;
	private final FloatBuffer vertices;
	private final ShortBuffer indices;
	private int bufferIndex;
	private int numSprites;

	public SpriteBatcher(GLGraphics glGraphics, int maxSprites, Camera2D camera) {
		this.glGraphics = glGraphics;
		this.camera = camera;
		this.maxSprites = maxSprites;
		// 4 vertices per sprite, 4 floats each.
		this.verticesBuffer = new float[maxSprites * 4 * VERTEX_SIZE];
		ByteBuffer buffer = ByteBuffer.allocateDirect(verticesBuffer.length * 4);
		buffer.order(ByteOrder.nativeOrder());
		vertices = buffer.asFloatBuffer();
		// 6 indices of 2 bytes per sprite.
		buffer = ByteBuffer.allocateDirect(maxSprites * 6 * 2);
		buffer.order(ByteOrder.nativeOrder());
		indices = buffer.asShortBuffer();
		short j = 0;
		// Two triangles per quad, 0,1,2 and 2,3,0, then the next four vertices.
		for (int i = 0; i < maxSprites; i++, j += 4) {
			indices.put(j).put((short) (j + 1)).put((short) (j + 2));
			indices.put((short) (j + 2)).put((short) (j + 3)).put(j);
		}
		indices.flip();
	}

	/**
	 * Starts an empty batch; every sprite until endBatch uses this texture.
	 */
	public void beginBatch(Texture texture) {
		texture.bind();
		numSprites = 0;
		bufferIndex = 0;
	}

	public void endBatch() {
		flush();
	}

	// Draws whatever is buffered with the bound texture and empties the buffer.
	private void flush() {
		if (numSprites > 0) {
			GL10 gl = glGraphics.getGL();
			vertices.clear();
			vertices.put(verticesBuffer, 0, bufferIndex);
			vertices.flip();
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			vertices.position(0);
			gl.glVertexPointer(2, GL10.GL_FLOAT, STRIDE, vertices);
			// Texture coordinates start two floats into each vertex.
			vertices.position(2);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, STRIDE, vertices);
			indices.position(0);
			gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		}
		numSprites = 0;
		bufferIndex = 0;
	}

	// x, y is the centre; a negative width mirrors the sprite horizontally.
	public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
		// A full buffer is drawn early so the batch can go on with the same bound texture.
		if (numSprites == maxSprites)
			flush();
		float x1 = x - width / 2;
		float y1 = y - height / 2;
		float x2 = x + width / 2;
		float y2 = y + height / 2;
		float[] b = verticesBuffer;
		int i = bufferIndex;
		// v2 goes on the bottom edge because regions measure v from the image top.
		b[i++] = x1; b[i++] = y1; b[i++] = region.u1; b[i++] = region.v2;
		b[i++] = x2; b[i++] = y1; b[i++] = region.u2; b[i++] = region.v2;
		b[i++] = x2; b[i++] = y2; b[i++] = region.u2; b[i++] = region.v1;
		b[i++] = x1; b[i++] = y2; b[i++] = region.u1; b[i++] = region.v1;
		bufferIndex = i;
		numSprites++;
	}

	/*
	 * The camera's frustum is stretched over the whole surface, so on a screen whose aspect
	 * ratio differs from the frustum's a sprite is distorted. These two keep the shape that
	 * width:height has on a screen of the frustum's own proportions: FixWidth keeps the width
	 * and corrects the height, FixHeight keeps the height and corrects the width.
	 */
	public void drawSpriteFixWidth(float x, float y, float width, float height, TextureRegion region) {
		drawSprite(x, y, width, height / aspectCorrection(), region);
	}

	public void drawSpriteFixHeight(float x, float y, float width, float height, TextureRegion region) {
		drawSprite(x, y, width * aspectCorrection(), height, region);
	}

	// (frustum aspect) / (surface aspect): 1 when the surface has the frustum's proportions
	private float aspectCorrection() {
		// Needs a camera; a batcher built with none, as in GLText, must not call the two methods
		// above.
		int w = glGraphics.getWidth();
		int h = glGraphics.getHeight();
		// Before the surface has a size, sprites are drawn unchanged.
		if (w <= 0 || h <= 0)
			return 1;
		// Frustum 320x480 on a 480x800 surface: 0.667 / 0.6 gives about 1.11.
		return (camera.frustumWidth / camera.frustumHeight) / ((float) w / h);
	}
}
