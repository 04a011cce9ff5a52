package com.elvovex.lib.boot.plaf.impl.opengl.texture;

import com.badlogic.gdx.graphics.GL20;
import com.elvovex.lib.boot.logging.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * A GL framebuffer object rendering into a texture (its color attachment).
 */
final class Framebuffer {

	/** The name of the default framebuffer (the window). */
	static final int DEFAULT = 0;

	/** The name of the framebuffer object. */
	final int handle;

	Framebuffer(int textureId) {
		GlBindings gl = GlContext.gl;

		final IntBuffer names = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();
		gl.genFramebuffers(1, names);
		handle = names.get(0);

		// attach the texture as color buffer
		gl.bindFramebuffer(GL20.GL_FRAMEBUFFER, handle);
		gl.framebufferTexture2D(GL20.GL_FRAMEBUFFER, GL20.GL_COLOR_ATTACHMENT0, GL20.GL_TEXTURE_2D, textureId, 0);
		int status = gl.checkFramebufferStatus(GL20.GL_FRAMEBUFFER);
		if (status != GL20.GL_FRAMEBUFFER_COMPLETE) {
			Log.error("Framebuffer for texture " + textureId + " is not complete (status " + status + ").");
		}
		gl.bindFramebuffer(GL20.GL_FRAMEBUFFER, DEFAULT);
		GlErrors.checkError("Framebuffer(...)");
	}

	/**
	 * Deletes the framebuffer object (the texture stays).
	 */
	void dispose() {
		GlBindings gl = GlContext.gl;
		final IntBuffer names = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();
		names.put(0, handle);
		gl.deleteFramebuffers(1, names);
		GlErrors.checkError("Framebuffer.dispose(...)");
	}

	/**
	 * Reads RGBA pixels of the bound framebuffer into dst, starting at offset with rows scanSize
	 * pixels apart; with flip the rows are stored bottom up.
	 */
	static void readPixels(int x, int y, int width, int height, byte[] dst, int offset, int scanSize, boolean flip) {
		GlBindings gl = GlContext.gl;
		ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
		gl.pixelStorei(GL20.GL_PACK_ALIGNMENT, 1);
		gl.readPixels(x, y, width, height, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, pixels);
		for (int row = 0; row < height; row++) {
			pixels.position((flip ? height - 1 - row : row) * width * 4);
			pixels.get(dst, offset + row * scanSize * 4, width * 4);
		}
		GlErrors.checkError("Framebuffer.readPixels(...)");
	}

}
