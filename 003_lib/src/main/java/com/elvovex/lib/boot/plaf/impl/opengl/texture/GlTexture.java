/*
 * Wraps one OpenGL 2D texture. The constructor generates the id, sets wrap and filter modes from
 * the proportional flag and the ScaleMode, uploads the RGBA pixels, optionally builds mipmaps, and
 * registers the texture in the static list that GlContext reads for stats and snapshots.
 * uploadRegion overwrites a rectangle of an existing texture, regenerateMipmaps rebuilds the mip
 * levels after such a change, and dispose deletes the GL texture and unregisters it.
 */
package com.elvovex.lib.boot.plaf.impl.opengl.texture;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.math.MathUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

final class GlTexture {
	private final int textureId;
	
	/**
	 * contentWidth and contentHeight are the size the caller asked for; textureWidth and
	 * textureHeight are the allocated size, which differs when the size was rounded up.
	 */
	private final int contentWidth;
	private final int contentHeight;
	
	private final int format;
	
	final int textureWidth;
	final int textureHeight;
	
	private final ScaleMode filter;
	
	/**
	 * Registry of live textures: each texture is added at the end of its constructor and removed
	 * in dispose.
	 */
	static final ObjectList textures = new ObjectList(256);
	
	GlTexture(int format, int width, int height, Buffer buffer, boolean proportional, ScaleMode filter, boolean mipmap) {
		// OpenGL ES API
		GlBindings gl = GlContext.gl;
		
		// determine texture size (power of two when repeating or mipmapped)
		final boolean expand = proportional || filter == ScaleMode.SMOOTH_MIPMAP;
		
		// content space
		this.contentWidth = width;
		this.contentHeight = height;
		this.format = format;
		
		// texture space
		final int width_ = expand ? MathUtil.nextPowerOfTwo(width) : width;
		final int height_ = expand ? MathUtil.nextPowerOfTwo(height) : height;
		
		// set filter
		this.filter = filter;
		
		// generate texture
		IntBuffer ib = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();
		// One texture id is generated into a direct, native-order IntBuffer, as the buffer-based
		// GL bindings require.
		gl.genTextures(1, ib);
		this.textureId = ib.get(0);
		
		if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
			gl.enable(GL20.GL_TEXTURE_2D);
			GlErrors.checkErrorSilently();
		}
		// The new texture is bound on unit 0 so the parameter and upload calls below apply to it.
		gl.activeTexture(GL20.GL_TEXTURE0);
		gl.bindTexture(GL20.GL_TEXTURE_2D, this.textureId);
				
		// Proportional textures repeat on both axes. All others clamp to the edge, so sampling at
		// a border never wraps to the opposite side.
		gl.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_WRAP_S, (proportional ? GL20.GL_REPEAT : GL20.GL_CLAMP_TO_EDGE));
		gl.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_WRAP_T, (proportional ? GL20.GL_REPEAT : GL20.GL_CLAMP_TO_EDGE));
		
		switch (filter) {
			case SMOOTH:
				gl.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MIN_FILTER, GL20.GL_LINEAR);
				gl.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MAG_FILTER, GL20.GL_LINEAR);
				break;
			case SMOOTH_MIPMAP:
				gl.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MIN_FILTER, GL20.GL_LINEAR_MIPMAP_LINEAR);
				gl.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MAG_FILTER, GL20.GL_LINEAR);
				// SMOOTH_MIPMAP both sets GL_GENERATE_MIPMAP here and calls generateMipmap after
				// the upload below.
				gl.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_GENERATE_MIPMAP, GL20.GL_TRUE);
				break;
			case PIXELY:
				gl.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MIN_FILTER, GL20.GL_NEAREST);
				gl.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MAG_FILTER, GL20.GL_NEAREST);
				break;
			// Any other ScaleMode is rejected with an exception.
			default:
				throw new RuntimeBootException("Type not implemented: " + filter);
		}
				
		// upload data
		gl.pixelStorei(GL20.GL_PACK_ALIGNMENT, 4);
		gl.pixelStorei(GL20.GL_UNPACK_ALIGNMENT, 4);
		
		// If the size was rounded up, an empty texture of the full size is allocated first and the
		// content is written at offset 0,0. The remaining padding area is left undefined.
		if (width == width_ && height == height_) {
			gl.texImage2D(GL20.GL_TEXTURE_2D, 0, format, width_, height_, 0, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, buffer);
		} else {
			gl.texImage2D(GL20.GL_TEXTURE_2D, 0, format, width_, height_, 0, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, null);
			if (buffer != null) {
				gl.texSubImage2D(GL20.GL_TEXTURE_2D, 0, 0, 0, width, height, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, buffer);
			}
		}
		
		this.textureWidth = width_;
		this.textureHeight = height_;
		
		// The mipmap flag only flushes queued GL commands here; whether mip levels are built
		// depends on the filter alone.
		if (mipmap) {
			gl.flush();
		}
		
		// mipmap
		if (filter == ScaleMode.SMOOTH_MIPMAP) {
			gl.generateMipmap(GL20.GL_TEXTURE_2D);
		}

		// Unbinding afterwards keeps later texture calls from changing this texture by accident.
		gl.bindTexture(GL20.GL_TEXTURE_2D, 0);
		
		// register & log info
		textures.add(this);
		Log.info("Texture/NEW: id=" + this.textureId + ", content=" + this.contentWidth + "x" + this.contentHeight + ", texture=" + this.textureWidth + "x" + this.textureHeight);
		Log.debug("GL20Texture(..., size=" + width + "x" + height + ", ...)");
	}
	
	final int getTextureId() {
		return textureId;
	}
	
	public int getTextureWidth() {
		return textureWidth;
	}
	
	public int getTextureHeight() {
		return textureHeight;
	}
	
	public void bind() {
		// bind texture
		GlContext.gl.bindTexture(GL20.GL_TEXTURE_2D, textureId);
	}
	
	/**
	 * Only SMOOTH_MIPMAP textures have mip levels, so for other filters this does nothing. The
	 * renderer's batch is flushed first, so queued draws are submitted before this texture is
	 * rebound and its levels are rebuilt.
	 */
	public void regenerateMipmaps() {
		if (filter == ScaleMode.SMOOTH_MIPMAP) {
			GlBindings gl = GlContext.gl;

			// flush & bind
			GlContext.renderer.flush4();
			gl.bindTexture(GL20.GL_TEXTURE_2D, textureId);
			
			// ini
			if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
				gl.enable(GL20.GL_TEXTURE_2D);
				GlErrors.checkErrorSilently();
			}

			// regenerate
			gl.generateMipmap(GL20.GL_TEXTURE_2D);
			gl.bindTexture(GL20.GL_TEXTURE_2D, 0);
		}
	}

	/**
	 * Writes a wPixel x hPixel block of RGBA pixels at xPixel, yPixel. The buffer must hold at
	 * least wPixel * hPixel * 4 bytes, and the rectangle must lie inside textureWidth x
	 * textureHeight. Mip levels are not rebuilt here; AtlasPage calls regenerateMipmaps
	 * afterwards.
	 */
	public void uploadRegion(Buffer buffer, int xPixel, int yPixel, int wPixel, int hPixel) {
		GlBindings gl = GlContext.gl;
		
		// initialize
		if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
			gl.enable(GL20.GL_TEXTURE_2D);
			GlErrors.checkErrorSilently();
		}
		gl.activeTexture(GL20.GL_TEXTURE0);
		gl.bindTexture(GL20.GL_TEXTURE_2D, textureId);

		// upload
		gl.pixelStorei(GL20.GL_PACK_ALIGNMENT, 4);
		gl.pixelStorei(GL20.GL_UNPACK_ALIGNMENT, 4);
		gl.texSubImage2D(GL20.GL_TEXTURE_2D, 0, xPixel, yPixel, wPixel, hPixel, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, buffer);
		gl.flush();
		gl.bindTexture(GL20.GL_TEXTURE_2D, 0);
		
		// log details
		Log.debug("GL20Texture.funcTexSubImage(...)");
	}
	
	/**
	 * The id is packed into a direct buffer for deleteTextures, and the texture is unbound before
	 * deletion. After this the object must not be bound or uploaded to again.
	 */
	public void dispose() {
		GlBindings gl = GlContext.gl;
		
		// delete OpenGL buffers
		IntBuffer ib = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();
		ib.clear();
		ib.put(this.textureId);
		ib.flip();
		gl.bindTexture(GL20.GL_TEXTURE_2D, 0);

		gl.deleteTextures(1, ib);
		textures.remove(this);
		Log.info("Texture/DEL: id=" + this.textureId + ", content=" + this.contentWidth + "x" + this.contentHeight + ", texture=" + this.textureWidth + "x" + this.textureHeight);
		Log.debug("GL20Texture.dispose(...)");
	}
	
}
