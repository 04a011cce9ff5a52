package com.elvovex.lib.boot.plaf.impl.gl20.texture;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.boot.core.graphics.texture.ArchiveFormat;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.log.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * Owns one GL texture name; every instance is listed in textureStore from construction until
 * dispose(), so a texture never disposed stays in the store.
 */
final class GlTexture {

	private final int textureId;

	private final int contentWidth; 
	private final int contentHeight;

	// the OpenGL internal texture format
	private final int format;
	
	// texture size as rounded to next power of 2 (if requested)
	final int textureWidth;
	final int textureHeight;

	private final ArchiveFormat filter;
	
	///// STATISTICS /////

	// store of library textures
	final static List2 textureStore = new List2(256);
	
	
	/**
	 * Create OpenGL texture with a given bitmap image of pixel size (width x height).
	 */
	GlTexture(int format, int contentWidth, int contentHeight, Buffer buffer, boolean repeat, ArchiveFormat filter, boolean updateNow) {
		GlApi glApi = GlContext.glApi;
		
		// prepare to adjust texture to power-of-2
		boolean adjust = repeat || (filter == ArchiveFormat.SMOOTH_MIPMAP);
		
		this.contentWidth = contentWidth;
		this.contentHeight = contentHeight;
		this.format = format;

		// texture: use next power-of-2 IF requested (otherwise just use content size!)
		int textureWidth = adjust ? MathUtil.nextPowerOfTwo(this.contentWidth) : this.contentWidth;
		int textureHeight = adjust ? MathUtil.nextPowerOfTwo(this.contentHeight) : this.contentHeight;

		this.filter = filter;
		
		// create texture
		IntBuffer intBuffer =  ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer(); // 1 int = 4 bytes
		glApi.genTextures(1, intBuffer);
		// The single generated id is read back by absolute index, so the buffer position does not
		// matter.
		textureId = intBuffer.get(0);

		// debug
		if (Gdx.app.getType() == ApplicationType.Desktop) {
			glApi.enable(GL20.GL_TEXTURE_2D);
			GlDebug.checkQuietly();
		}

		// bind new texture
		glApi.activeTexture(GL20.GL_TEXTURE0);
		glApi.bindTexture(GL20.GL_TEXTURE_2D, this.textureId);

		///////// SET TEXTURE PARAMETERS /////////

		// repeat
		glApi.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_WRAP_S, repeat ? GL20.GL_REPEAT : GL20.GL_CLAMP_TO_EDGE);
		glApi.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_WRAP_T, repeat ? GL20.GL_REPEAT : GL20.GL_CLAMP_TO_EDGE);
			
		// filtering
		switch (filter) {
		case SMOOTH: {
			glApi.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MIN_FILTER, GL20.GL_LINEAR);
			glApi.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MAG_FILTER, GL20.GL_LINEAR);
		}break;
		case SMOOTH_MIPMAP: {
			glApi.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MIN_FILTER, GL20.GL_LINEAR_MIPMAP_LINEAR);
			glApi.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MAG_FILTER, GL20.GL_LINEAR);
			// 33169 is passed as a raw number because GL20 declares no constant for it; mipmaps
			// are also built explicitly after upload below.
			glApi.texParameteri(GL20.GL_TEXTURE_2D, 33169 /* GL_GENERATE_MIPMAP */, GL20.GL_TRUE);
		}break;
		case PIXELY: {
			glApi.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MIN_FILTER, GL20.GL_NEAREST);
			glApi.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MAG_FILTER, GL20.GL_NEAREST);
		}break;
		// Any filter value without a case here fails before an image is uploaded, leaving the
		// generated id unused and unstored.
		default: throw new BootException2("Type not implemented: " + filter);
		}

		///////// SET PIXEL STORAGE MODES /////////

		// 4-byte pixel alignment
		glApi.pixelStore(GL20.GL_PACK_ALIGNMENT, 4);
		// Rows are read in 4-byte steps; with RGBA bytes every row is a multiple of 4, so no
		// padding is assumed between rows.
		glApi.pixelStore(GL20.GL_UNPACK_ALIGNMENT, 4);

		///////// SET TEXTURE IMAGE /////////
		
		if ((contentWidth == textureWidth) && (contentHeight == textureHeight)) {
			///// CASE 1 /////
			// content size matches texture size: upload directly
			glApi.texImage2D(GL20.GL_TEXTURE_2D, 0, this.format, contentWidth, contentHeight, 0, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, buffer);
		} else if (Gdx.app.getType() != ApplicationType.WebGL) {
			///// CASE 2 /////
			// allocate texture - prior to texture sub update (allocate with no data)
			glApi.texImage2D(GL20.GL_TEXTURE_2D, 0, this.format, textureWidth, textureHeight, 0, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, null);
			// upload buffer
			if (buffer != null) {
				// Only the top-left content area is filled; the rest of the padded texture keeps
				// whatever the null-data allocation left in it.
				glApi.texSubImage2D(GL20.GL_TEXTURE_2D, 0, 0, 0, contentWidth, contentHeight, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, buffer);
			}
		} else {
			///// CASE 3 /////
			// WebGL: use the content size as texture size
			textureWidth = contentWidth;
			textureHeight = contentHeight;
			glApi.texImage2D(GL20.GL_TEXTURE_2D, 0, this.format, textureWidth, textureHeight, 0, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, buffer);
		}

		// Fields are assigned only after the branch because the WebGL case may still change the
		// size.
		this.textureWidth = textureWidth;
		this.textureHeight = textureHeight;

		// upload now!
		if (updateNow) glApi.flush();

		// generate mipmap
		if (filter == ArchiveFormat.SMOOTH_MIPMAP) {
			// Mipmaps are built after the base image exists; building them earlier would derive
			// levels from an empty image.
			glApi.generateMipmap(GL20.GL_TEXTURE_2D);
		}

		// unbind texture
		glApi.bindTexture (GL20.GL_TEXTURE_2D, 0);
		
		// add to library store
		textureStore.add(this);

		// log
		Log.debug("Texture/NEW: id=" + textureId + ", content=" + this.contentWidth + "x" + this.contentHeight + ", texture=" + textureWidth + "x" + textureHeight);

		// log
		Log.debug("GL20Texture(..., size=" + contentWidth + "x" + contentHeight + ", ...)");
	}

	final int getTextureId() {
		return this.textureId;
	}
	
	/**
	 * Returns the allocated texture size, which may be larger than the content size.
	 */
	public int getWidth() {
		return this.textureWidth;
	}
	
	public int getHeight() {
		return this.textureHeight;
	}

	public void bind() {
		GlContext.glApi.bindTexture(GL20.GL_TEXTURE_2D, textureId);
	}

	/**
	 * Only mipmapped textures are touched; pending batch draws are flushed first so they land in
	 * the image before levels are rebuilt.
	 */
	public void rebuildMipmaps() {
		if (filter == ArchiveFormat.SMOOTH_MIPMAP) {
			GlApi glApi = GlContext.glApi;

			// flush pending batch rendering first
			GlContext.batch.flush();
		
			// update mipmaps for this texture
			glApi.bindTexture(GL20.GL_TEXTURE_2D, textureId);

			// debug
			if (Gdx.app.getType() == ApplicationType.Desktop) {
				glApi.enable(GL20.GL_TEXTURE_2D);
				GlDebug.checkQuietly();
			}

		    // regenerate the mipmaps to reflect the current texture image
			glApi.generateMipmap(GL20.GL_TEXTURE_2D);
			glApi.bindTexture(GL20.GL_TEXTURE_2D, 0); // unbind
		}
	}

	/**
	 * Offsets and size are in pixels of the base level, and the buffer must hold RGBA bytes;
	 * mipmaps are not refreshed here, so mipmapped callers must call rebuildMipmaps().
	 */
	public void updateRegion(Buffer buffer, int xOffset, int yOffset, int width, int height) {
		GlApi glApi = GlContext.glApi;

		// debug
		if (Gdx.app.getType() == ApplicationType.Desktop) {
			glApi.enable(GL20.GL_TEXTURE_2D);
			GlDebug.checkQuietly();
		}

		// activate texture
		glApi.activeTexture(GL20.GL_TEXTURE0);
		glApi.bindTexture(GL20.GL_TEXTURE_2D, textureId);

		// 4-byte pixel alignment
		glApi.pixelStore(GL20.GL_PACK_ALIGNMENT, 4);
		glApi.pixelStore(GL20.GL_UNPACK_ALIGNMENT, 4);
		
		glApi.texSubImage2D (
				GL20.GL_TEXTURE_2D, 
				0, 						// level: 0 = base image level, n = nth mipmap
				xOffset, yOffset, 		// offset
				width, height,			// size
				GL20.GL_RGBA, 			
				GL20.GL_UNSIGNED_BYTE, 
				buffer
		);
	
		// flush everything here
		glApi.flush();

		// unbind texture
		glApi.bindTexture (GL20.GL_TEXTURE_2D, 0);

		// log
		Log.debug("GL20Texture.funcTexSubImage(...)");
	}

	public void dispose() {
		GlApi glApi = GlContext.glApi;

		// get texture data
		IntBuffer data =  ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer(); // 1 int = 4 bytes
		data.clear();
		data.put(textureId);
		data.flip();

		glApi.bindTexture(GL20.GL_TEXTURE_2D, 0);

		// Unbinding first keeps the deleted name from staying bound on unit 0.
		glApi.deleteTextures(1, data);

		// remove from store
		this.textureStore.remove(this);

		// log
		Log.debug("Texture/DEL: id=" + textureId + ", content=" + this.contentWidth + "x" + this.contentHeight + ", texture=" + this.textureWidth + "x" + this.textureHeight);

		// log
		Log.debug("GL20Texture.dispose(...)");
	}
	
}
