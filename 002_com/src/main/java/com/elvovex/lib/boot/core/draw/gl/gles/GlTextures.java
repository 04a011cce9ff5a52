/*
 * Keeps the process-wide GL state in static fields and builds textures from pixel data. An
 * initialize overload must run first: it stores the GL interface and alpha mode, sets blend and
 * depth state, sizes VertexStore and creates the shared QuadBatch, and dispose2 tears these down
 * again. Each texture creator flushes that batch, may premultiply the pixels in prepareBuffer, and
 * wraps a new TextureHandle in a region type. On WebGL, pixels travel as libGDX Pixmaps; on other
 * platforms they travel as ByteBuffers.
 */
package com.elvovex.lib.boot.core.draw.gl.gles;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.draw.ScaleMode;
import com.elvovex.lib.boot.plaf.impl.nio.BufferFactory;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.GL20Api;
import com.elvovex.lib.boot.plaf.impl.nio.NativeBufferFactory;
import com.elvovex.lib.boot.core.platform.Platform;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class GlTextures {
	/**
	 * Also read by GlBufferObject for its buffer calls. It is null after dispose2.
	 */
	static GL20Api gl;
	/**
	 * When true, pixels are premultiplied on upload and blending uses source factor 1 instead of
	 * 770.
	 */
	static boolean premultiplied;

	// set once the GL version has been read
	private static boolean SHADER_PLACEHOLDER = false; 
	/**
	 * Stays 0 until getGlMajor or getGlMinor first calls loadGlVersion, and also when the version
	 * cannot be split into two parts.
	 */
	private static int glMajor;
	private static int glMinor;
	
    public static QuadBatch spriteBatch;
    
    /**
     * GlBufferObject and the blank texture get their direct buffers from this factory.
     */
    public static BufferFactory bufferFactory;

	/**
	 * A 16x16 texture with every byte 0xFF. Only the two-argument initialize sets it.
	 */
	public static TextureHandle blankTexture;

	public static void initialize(GL20Api gl, boolean premultiplied) {
		initialize(gl, premultiplied, defaultCapacity());
	}
	
	private static void initialize(GL20Api gl, boolean premultiplied, int nChar) {
		// gl and premultiplied are stored before setup, because setup and enableBlend read both.
		GlTextures.gl = gl;
		GlTextures.premultiplied = premultiplied;
		
		// start
		bufferFactory = new NativeBufferFactory();
		setup(nChar);
		
		// initialize blank
		int width = 16;
		int height = 16;
		byte data[] = new byte[width * height * 4];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte)0xFF;
		}
		ByteBuffer buffer = bufferFactory.createByteBuffer(data);
		blankTexture = new TextureHandle(6408, width, height, buffer, 33071, 33071, 9729, 9729);
	}

	/**
	 * Unlike the two-argument overload, this one leaves blankTexture untouched.
	 */
	public static void initialize(GL20Api gl, boolean premultiplied, BufferFactory factory) {
		initialize(gl, premultiplied, factory, defaultCapacity());		
	}
	
	private static void initialize(GL20Api gl, boolean premultiplied, BufferFactory factory, int nChar) {
		GlTextures.gl = gl;
		GlTextures.premultiplied = premultiplied;
		
		// start
		bufferFactory = factory;
		setup(nChar);
	}

	private static int defaultCapacity() {
		// Gives 12 * 32 = 384 on Android and 12 * 1024 = 12288 on any other platform.
		return 12 * ((AppHost.get().getPlatform() == Platform.MOBILE_ANDROID)? 32 : 1024);		
	}

	private static void setup(int capacity) {
		// init blending so that transparency works
		enableBlend();
		
		// clear to transparent black
		gl.clearColor(0.0f, 0.0f, 0.0f, 0.0f);			
		gl.clearDepthf(1.0f);
		
		gl.depthFunc(515); // GL_LEQUAL
		gl.depthMask(false);
		gl.disable(2929); // depth test
		gl.disable(3024); // dither
		gl.disable(2960); // stencil test  
		gl.disable(2884); // cull face

		GlErrors.check("DirectGLES20.ini(...)");
		
		// VertexStore gets its capacity before the QuadBatch is built. dispose2 releases the two
		// in the opposite order.
		VertexStore.initialize(capacity);		
		spriteBatch = new QuadBatch();
	}
	
	/**
	 * Resets the blend function to the correct value according to the alpha type requested.
	 */
	static void enableBlend() {
		gl.enable(3042);		
		if (premultiplied) {
			// Premultiplied colors already carry alpha, so the source factor is 1. Straight alpha
			// uses 770. The destination factor is the same in both cases.
			gl.blendFunc(1, 0x0303);
		} else {				
			gl.blendFunc(770, 0x0303);
		}			
	}
	

	public static void dispose2() {
		spriteBatch.dispose();
		spriteBatch = null;

		VertexStore.dispose();
		
		// dispose blank
		if (blankTexture != null) {
			blankTexture.dispose();
		}
		blankTexture = null;

		// gl is cleared last, so initialize must run again before anything here reaches GL.
		gl = null;
	}

	// ---------------------------------------------------------------------	

	private static void loadGlVersion() {
		String version = gl.getString(7938); // GL_VERSION
		version = version.trim();

		// keep only the part before the first space
		if (version.indexOf(' ') >= 0) {
			// Keeps the first space-separated token. For example, "3.3.0 extra" becomes "3.3.0",
			// which gives major 3 and minor 3.
			version = version.substring(0, version.indexOf(' '));
		}

		// split high/low version
		String versions[] = (version != null)? version.split("\\.") : null;

		// The flag is set before parsing, so the string is read at most once. A token without a
		// dot, such as "OpenGL", leaves both numbers at 0.
		SHADER_PLACEHOLDER = true;
		if ((versions != null) && (versions.length >= 2)) {
			glMajor = Integer.valueOf(versions[0]);
			glMinor = Integer.valueOf(versions[1]);
		}
	}

	public static int getGlMajor() {
		if (!SHADER_PLACEHOLDER) loadGlVersion();
		return glMajor;
	}

	public static int getGlMinor() {
		if (!SHADER_PLACEHOLDER) loadGlVersion();
		return glMinor;
	}

	// ---------------------------------------------------------------------

	public static String glErrorName(int error) {
		return GlErrorNames.nameOf(error);
	}

	public static String describeMemory() {
		// The check is skipped when systemInfo is null.
		if ((BootController.systemInfo != null) && (!BootController.systemInfo.isRenderThread())) {
			throw new RuntimeException("OpenGL called from outside the render thread.");
		}
		
		int amount = 0;
        for (int i = 0; i < TextureHandle.textures.size(); i++) {
        	TextureHandle texture = TextureHandle.textures.get(i);
			amount += texture.getWidth() * texture.getHeight();
        }

		// in tenths of a 2048x2048 page
		int pages = (10 * amount) / (2048 * 2048);
		// Example: two 2048x2048 textures and one 1024x1024 texture make 9437184 pixels. 94371840
		// / 4194304 gives 22 tenths, which prints as 2.2. The product 10 * amount fits in an int
		// only while amount is below 214748365.
		return  "Store: " + TextureHandle.textures.size() + " textures, " + pages / 10 + "." + pages % 10 + " * 2048 * 2048 pixels"; 
	}
	
	public static void log(String text) {
		GlErrors.check(text);
	}
	

	// ---------------------------------------------------------------------

	// scratch space for pre-multiplying alpha in chunks
	private static final byte SCRATCH[] = new byte[65536];

	public static TextureSheet createTexture(String id, int width, int height, boolean repeat, boolean linear) {
		return new TextureSheet(id, width, height, repeat, linear);
	}
	
	public static void disposeTexture(TextureSheet texture) {
		texture.dispose();
	}
	
	private static Object prepareBuffer(int width, int height, Object buffer, boolean premultiplied) {
		// This check also guards the static SCRATCH array, which every call reuses.
		if ((BootController.systemInfo != null) && (!BootController.systemInfo.isRenderThread())) {
			throw new RuntimeException("OpenGL called from outside the render thread.");
		}

		// pre-multiplication for GL_ONE alpha blending
		if (buffer == null) {
			// A null buffer means no initial pixels and is returned unchanged. So is any buffer
			// when premultiplied is false.
			return buffer;
		}
		if (premultiplied) {
			// On WebGL the buffer must be a Pixmap. A new RGBA8888 Pixmap receives the scaled
			// pixels, and the caller's Pixmap is not changed.
			if (Gdx.app.getType() == ApplicationType.WebGL) {
				Pixmap pixmap;
				pixmap = new Pixmap(width, height, Format.RGBA8888);
				Pixmap data = (Pixmap)buffer;
				for (int y = 0; y < height; y++) {
					for (int x = 0; x < width; x++) {
						// Red is in the top byte and alpha in the bottom byte. For example,
						// 0xFF000080 gives red 1.0 * 0.502 = 0.502 with alpha 0.502.
						int rgba = data.getPixel(x, y);
						float alpha = ((float)(rgba & 0x000000FF)) / 255.0f;
						pixmap.setColor(
							((float)((rgba & 0xFF000000) >>> 24)) / 255.0f * alpha,
							((float)((rgba & 0x00FF0000) >>> 16)) / 255.0f * alpha,
							((float)((rgba & 0x0000FF00) >>> 8)) / 255.0f * alpha, 
						alpha);
						pixmap.drawPixel(x, y);
					}
				}
				buffer = pixmap;
			} else {
				// On other platforms the buffer holds RGBA bytes, with alpha at offset 3 of each
				// pixel, and it is scaled in place.
				int size = width * height * 4;
				ByteBuffer data = (ByteBuffer)buffer;

				// Works in 65536-byte chunks. A 200x100 image (80000 bytes) takes one full chunk
				// and then 14464 bytes. Both sizes are multiples of 4, so no pixel is split across
				// chunks.
				for (int offset = 0; offset < size; offset += SCRATCH.length) {
					int label = SCRATCH.length;
					if (offset + label > size) {
						label = size - offset;
					}
					data.position(offset);
					data.get(SCRATCH, 0, label);
					for (int i = 0; i < label; i += 4) {
						float alpha = ((float)(SCRATCH[i + 3] & 0x00FF)) / 255.0f;
						// Each byte is read as unsigned and truncated after scaling. For example,
						// 200 at alpha 128 gives 200 * 0.502 = 100.39, which is stored as 100.
						SCRATCH[i + 0] = (byte)((int)(((float)(SCRATCH[i + 0] & 0x00FF)) * alpha) & 0xFF);
						SCRATCH[i + 1] = (byte)((int)(((float)(SCRATCH[i + 1] & 0x00FF)) * alpha) & 0xFF);
						SCRATCH[i + 2] = (byte)((int)(((float)(SCRATCH[i + 2] & 0x00FF)) * alpha) & 0xFF);
					}
					// The relative get moved the position past the chunk, so it is reset before
					// writing back.
					data.position(offset);
					data.put(SCRATCH, 0, label);
				}

				data.position(0);
				buffer = data;
			}
		}
		return buffer;
	}
	
	private static TextureHandle createGlTexture(int width, int height, Object buffer, ScaleMode magFilter, int wrap, boolean premultiplied) {
		// prepare buffer
		Object prepared = prepareBuffer(width, height, buffer, premultiplied);
		// On WebGL the prepared value is cast to Pixmap, so a null buffer would reach getPixels on
		// null. This is why createEmptyTexture supplies a blank Pixmap there.
		Buffer pixels = (Gdx.app.getType() == ApplicationType.WebGL)? ((Pixmap)prepared).getPixels() : (Buffer)prepared;
		
		// SMOOTH selects 9729 and any other mode selects 9728. The same value is used for both
		// filter arguments.
		int filter = (magFilter == ScaleMode.SMOOTH)? 9729 : 9728;

		// init texture
		TextureHandle texture = new TextureHandle(6408, width, height, pixels, wrap, wrap, filter, filter);
		
		// clear resources after copying to gl memory
		if (premultiplied && (Gdx.app.getType() == ApplicationType.WebGL)) {
			((Pixmap)prepared).dispose();
		}
		
		return texture;
	}
	
	public static ImageRegion createRegion(int width, int height, Object pixmap, ScaleMode scaleMode, TextureSheet target) {
		return createRegion(width, height, pixmap, scaleMode, target, premultiplied);
	}
	
	public static ImageRegion createRegion(int width, int height, Object buffer, ScaleMode scaleMode, TextureSheet target, boolean premultiplied) {
		// Each creator calls spriteBatch.flush(), so it can only run between initialize and
		// dispose2.
		spriteBatch.flush();
		
		if (target != null) {
			Object pixmap;
			// On WebGL the target receives a finished ImageRegion with its own texture. On other
			// platforms it receives the prepared ByteBuffer.
			if (Gdx.app.getType() == ApplicationType.WebGL) {
				pixmap = new ImageRegion(createGlTexture(width, height, buffer, scaleMode, 33071, premultiplied), 0, 0, width, height); 
			} else {
				pixmap = prepareBuffer(width, height, buffer, premultiplied);
			}
			return target.add(pixmap, width, height, scaleMode);
		} else {
			return new ImageRegion(createGlTexture(width, height, buffer, scaleMode, 33071, premultiplied), 0, 0, width, height);
		}		
	}
	
	public static CanvasRegion createEmptyTexture(int width, int height, ScaleMode scaling) {
		if (Gdx.app.getType() == ApplicationType.WebGL) {
			Pixmap pix = new Pixmap(width, height, Format.RGBA8888);
			CanvasRegion texture = createTextureRegion(width, height, pix, scaling);
			pix.dispose();
			return texture;
		} else {
			return createTextureRegion(width, height, null, scaling);			
		}
	}
	
	public static CanvasRegion createTextureRegion(int width, int height, Object buffer, ScaleMode scaling) {
		spriteBatch.flush();
		
		CanvasRegion region = new CanvasRegion(createGlTexture(width, height, buffer, scaling, 33071, premultiplied), 0, 0, width, height);
		if (buffer == null) {
			region.clear();
		}
		return region;
	}
	
	public static RepeatingImage createRepeatingTexture(int width, int height, Object buffer, ScaleMode scaling) {
		spriteBatch.flush();
		
		// Repeating textures pass wrap 10497, where the non-repeating creators pass 33071.
		return new RepeatingImage(createGlTexture(width, height, buffer, scaling, 10497, premultiplied), 0, 0, width, height);
	}

	public static RepeatingCanvas createRepeatingRegion(int width, int height, Object buffer, ScaleMode scaling) {
		spriteBatch.flush();
		
		RepeatingCanvas region = new RepeatingCanvas(createGlTexture(width, height, buffer, scaling, 10497, premultiplied), 0, 0, width, height);
		if (buffer == null) {
			region.clear();
		}
		return region;
	}
	
	
}
