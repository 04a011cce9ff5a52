/*
 * Static OpenGL ES entry point. initialize stores the GL bindings, sets the fixed global render
 * state, prepares OpenGL20Surface and creates the shared ScaledRenderer; dispose tears these down
 * in reverse order. Between those two calls, the factory methods build GlTexture-backed surfaces
 * or route pixel data into a TextureAtlas, and each public factory first unbinds the renderer's
 * current texture. prepareBuffer optionally premultiplies alpha before the data reaches the GPU.
 * textureStats and textureSnapshots read the static GlTexture registry and check that they run on
 * the render thread.
 */
package com.elvovex.lib.boot.plaf.impl.opengl.texture;

import com.badlogic.gdx.graphics.GL20;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.RenderThreadCheck;
import com.elvovex.lib.boot.plaf.impl.canvas.AbstractCanvas;
import com.elvovex.lib.color.ColorBuffers;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class GlContext {
	// OpenGL ES context:
	static GlBindings gl = null;

	private static boolean initialized = false;
	private static int counter = 0;
	private static int limit = 0;

	public static ScaledRenderer renderer;
	
	public static ScaleSettings regionCache = null;
	
	/**
	 * The vertex buffer size is 3 * 4 * 32 = 384 on MOVABLE_ANDROID and 3 * 4 * 1024 = 12,288 on
	 * every other platform.
	 */
	public static void initialize(GlBindings glApi) {
		setup(glApi, 3 * 4 * (BootController.systemInfo.getPlatform() == Platform.MOVABLE_ANDROID ? 32 : 1024));
	}
					
	/**
	 * gl must be assigned first because every call below reads it. The renderer is created last,
	 * after OpenGL20Surface.initialize has run.
	 */
	private static void setup(GlBindings glApi, int vertexBufferSize) {
		// set OpenGL ES instance:
		gl = glApi;
		
		// check for errors
		GlErrors.checkErrorSilently();
		
		regionCache = AbstractCanvas.createDefault();

		// optimize drawing
		GlBindings gl = GlContext.gl;
		// Depth testing, dithering, stencil and culling are all turned off, and only blending
		// stays on, so draw order alone decides what ends up in the framebuffer.
		enableBlend();
		gl.clearColor(0, 0, 0, 0); // background is with alpha
		gl.clearDepth(1.0f);
		gl.depthFunc(GL20.GL_LEQUAL); 
		gl.depthMask(false); // disable depth writes
		gl.disable(GL20.GL_DEPTH_TEST); // disable depth test
		gl.disable(GL20.GL_DITHER); // disable dithering
		gl.disable(GL20.GL_STENCIL_TEST); // disable stencil test
		gl.disable(GL20.GL_CULL_FACE);
		
		// log initialize
		Log.debug("OpenGL20.ini(...)");
		
		OpenGL20Surface.initialize(vertexBufferSize);
		
		// create default scaled renderer
		renderer = new ScaledRenderer();
	}
	
	static void enableBlend() {
		GlBindings gl = GlContext.gl;
		// enable blending:
		gl.enable(GL20.GL_BLEND);
		// The source colour is added unweighted and the destination is scaled by one minus source
		// alpha. This is the blend for premultiplied-alpha colours, matching the premultiplyAlpha
		// option of the factories.
		gl.blendFunc(GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA);
	}
	
	/**
	 * The renderer and OpenGL20Surface are released while gl is still set, and gl is cleared last.
	 * After this, initialize must run again before any factory is used.
	 */
	public static void dispose() {
		// clean up
		renderer.dispose();
		renderer = null;
		OpenGL20Surface.dispose2();
		
		// dispose cached stuff
		regionCache.release();
		regionCache = null;
		
		// remove OpenGL ES reference
		gl = null;
	}
	
	public static String constantName(int constant) {
		return GlInfo.name(constant);
	}
	
	public static String textureStats() {
		RenderThreadCheck.check();
		
		// texture space
		int space = 0;
		for (int i = 0; i < GlTexture.textures.size(); i++) {
			GlTexture texture = (GlTexture)GlTexture.textures.get(i);
			space += texture.getTextureWidth() * texture.getTextureHeight();
		}

		// compute string
		final int MAX_PIXEL_AVAILABLE = 2048 * 2048;
		// Example: two 1024x1024 textures give space = 2,097,152. spacePercent1 = 20,971,520 /
		// 4,194,304 = 5, printed as "0.5", and spaceMegabyte1 = 83,886,080 / 1,000,000 = 83,
		// printed as "8.3MB".
		int spacePercent1 = (10 * space) / MAX_PIXEL_AVAILABLE; // one-decimal
		int spaceMegabyte1 = (10 * (4 * space)) / (1000 * 1000); // one-decimal
		
		return "Store: " + GlTexture.textures.size() + " textures, " + (spacePercent1 / 10) + "." + (spacePercent1 % 10) + " * 2048 * 2048 pixels (" + (spaceMegabyte1 / 10) + "." + (spaceMegabyte1 % 10) + "MB)";
	}
	
	public static SurfaceBase[] textureSnapshots() {
		RenderThreadCheck.check();
		
		// compute info
		SurfaceBase[] snapshots = new SurfaceBase[GlTexture.textures.size()];
		for (int i = 0; i < GlTexture.textures.size(); i++) {
			GlTexture texture = (GlTexture)GlTexture.textures.get(i);
			// Each snapshot views a whole registered texture at its allocated size, so any
			// power-of-two padding is included.
			snapshots[i] = new SurfaceBase(texture, 0, 0, texture.textureWidth, texture.textureHeight);
		}
		
		return snapshots;
	}	
	
	public static void logMessage(String message) {
		// log the message
		Log.debug(message);
	}
	
	public static TextureAtlas createAtlas(String path, int width, int height, boolean proportional, boolean mipmap, boolean expand) {
		return new TextureAtlas(path, width, height, proportional, mipmap, expand);
	}
	
	public static void disposeAtlas(TextureAtlas atlas) {
		atlas.dispose();
	}
	
	/**
	 * AtlasPage uses this package-private variant for temporary upload surfaces. It skips the
	 * renderer unbind and premultiplication, and creates a non-repeating texture with no flush
	 * after upload.
	 */
	static SurfaceBase createSurface(int width, int height, Buffer buffer, ScaleMode filter ) {
		SurfaceBase surface = new SurfaceBase(createTexture(width, height, buffer, filter, false, false, false), 0, 0, width, height);
		
		return surface;
	}

	/**
	 * Creating a texture rebinds GL_TEXTURE_2D, so the renderer first drops its current binding.
	 * This is skipped while no renderer exists.
	 */
	public static SurfaceBase createSurface(int width, int height, Buffer buffer, ScaleMode filter, boolean premultiplyAlpha, TextureAtlas atlas) {
		if (renderer != null) {
			renderer.unbind2();
		}				
		
		// The atlas path prepares the buffer here because addRegion receives the raw data; the
		// non-atlas path leaves that step to createTexture.
		if (atlas != null) {
			// put in texture atlas
			SurfaceBase surface = atlas.addRegion(prepareBuffer(buffer, premultiplyAlpha), width, height, filter);
			
			// return atlas image
			return surface;
		} else {
			// create new texture
			SurfaceBase surface = new SurfaceBase(createTexture(width, height, buffer, filter, premultiplyAlpha, false, true), 0, 0, width, height);
			
			// return image
			return surface;
		}
	}
	
	public static BufferedSurface createBuffered(int width, int height, ScaleMode filter) {
		return createBuffered(width, height, null, filter, false);
	}
	
	public static BufferedSurface createBuffered(int width, int height, Buffer buffer, ScaleMode filter, boolean premultiplyAlpha) {
		if (renderer != null) {
			renderer.unbind2();
		}				
		
		// create new texture
		BufferedSurface surface = new BufferedSurface(createTexture(width, height, buffer, filter, premultiplyAlpha, false, true), 0, 0, width, height);
		// A surface created without initial pixels is begun at once, so callers such as AtlasPage
		// can draw into it straight away.
		if (buffer == null) {
			surface.begin();
		}
		
		// return image
		return surface;
	}	

	/**
	 * Passing proportional = true gives a power-of-two sized texture with repeating wrap;
	 * createDefaultBuffered below does the same.
	 */
	public static SimpleSurface createSimple(int width, int height, Buffer buffer, ScaleMode filter, boolean premultiplyAlpha) {
		if (renderer != null) {
			renderer.unbind2();
		}

		// create new texture
		SimpleSurface surface = new SimpleSurface(createTexture(width, height, buffer, filter, premultiplyAlpha, true, true), 0, 0, width, height);
		
		// return image
		return surface;
	}
	
	public static DefaultBufferedSurface createDefaultBuffered(int width, int height, Buffer buffer, ScaleMode filter, boolean premultiplyAlpha) {
		if (renderer != null) {
			renderer.unbind2();
		}				
		
		// create new texture
		DefaultBufferedSurface surface = new DefaultBufferedSurface(createTexture(width, height, buffer, filter, premultiplyAlpha, true, true), 0, 0, width, height);
		if (buffer == null) {
			surface.begin();
		}
		
		// return image
		return surface;
	}	
		
	/**
	 * A single shared 65,536-byte scratch array is handed to ColorBuffers.premultiplyBuffer, so
	 * calls must not overlap.
	 */
	private static final byte[] conversionBuffer = new byte[0x10000];

	private static GlTexture createTexture(int width, int height, Buffer buffer, ScaleMode filter, boolean premultiplyAlpha, boolean proportional, boolean mipmap) {
		// create new texture
		Buffer convertedBuffer = prepareBuffer(buffer, premultiplyAlpha);
		return new GlTexture(GL20.GL_RGBA, width, height, convertedBuffer, proportional, filter, mipmap);
	}

	/**
	 * Always returns the same buffer object it was given, so any premultiplication has to happen
	 * inside that buffer. Null passes through so textures can be allocated empty. The
	 * render-thread check only logs an error and does not stop the call.
	 */
	private static Buffer prepareBuffer(Buffer buffer, boolean premultiplyAlpha) {
		// verify we run from the render thread
		if (!BootController.systemInfo.isRenderThread()) {
			// error
			Log.error("OpenGL called from outside the render thread.");
		}

		if (buffer != null) {
			if (premultiplyAlpha) {
				// premultiply each pixel by alpha
				ColorBuffers.premultiplyBuffer((ByteBuffer)buffer, conversionBuffer);
				return buffer;
			} else {
				// no change
				return buffer;
			}
		} else {
			return buffer;
		}
	}

}
