package com.elvovex.lib.boot.plaf.impl.opengl.texture;

import com.badlogic.gdx.graphics.GL20;
import com.elvovex.lib.boot.graphics.bitmap.render.Blend;
import com.elvovex.lib.boot.graphics.bitmap.render.Shader;
import com.elvovex.lib.boot.tile.ScaleMode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Writes RGBA pixel data into the framebuffer of a surface: the pixels are uploaded into a
 * staging texture and drawn as one quad over the region, with blending off (GL ES 2 has no
 * glDrawPixels).
 */
final class PixelWriter {

	private final OpenGL20Surface surface;
	
	private GlTexture texture;
	private int textureWidth;
	private int textureHeight;
	private ByteBuffer pixels;
	
	PixelWriter(OpenGL20Surface surface) {
		this.surface = surface;
	}
	
	/**
	 * Writes width x height pixels to (x, y) of the framebuffer (y counts up from the bottom). The
	 * data holds 4 bytes per pixel starting at offset, with rows scanSize pixels apart; with flip
	 * the rows of data run top down.
	 */
	void writeRegion(int x, int y, int width, int height, byte[] data, int offset, int scanSize, boolean flip) {
		if (width <= 0 || height <= 0) {
			return;
		}
		
		// rows bottom up, as GL expects them
		int size = width * height * 4;
		if (pixels == null || pixels.capacity() < size) {
			pixels = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
		}
		pixels.clear();
		for (int row = 0; row < height; row++) {
			int source = flip ? height - 1 - row : row;
			pixels.put(data, offset + source * scanSize * 4, width * 4);
		}
		pixels.flip();
		
		// staging texture large enough for the region
		if (texture == null || textureWidth < width || textureHeight < height) {
			if (texture != null) {
				texture.dispose();
			}
			textureWidth = Math.max(width, textureWidth);
			textureHeight = Math.max(height, textureHeight);
			texture = new GlTexture(GL20.GL_RGBA, textureWidth, textureHeight, null, false, ScaleMode.PIXELY, false);
		}
		texture.uploadRegion(pixels, 0, 0, width, height);
		// the upload changed the bound texture
		surface.unbind2();
		
		// quad over the region in clip space (texture row 0 = bottom row)
		float frameWidth = surface.getFramebufferWidth();
		float frameHeight = surface.getFramebufferHeight();
		float left = 2f * x / frameWidth - 1f;
		float right = 2f * (x + width) / frameWidth - 1f;
		float bottom = 2f * y / frameHeight - 1f;
		float top = 2f * (y + height) / frameHeight - 1f;
		surface.setBlendType(Blend.NEW);
		surface.setShader(Shader.DEF);
		surface.drawQuadTexture(texture, left, bottom, right, bottom, right, top, left, top, 0, 0, width, height, -1, -1, -1, -1);
		surface.flush4();
		surface.unbind();
		surface.present();
	}
	
	void dispose() {
		if (texture != null) {
			texture.dispose();
			texture = null;
		}
		pixels = null;
	}
}
