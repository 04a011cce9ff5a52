package com.elvovex.lib.boot.plaf.impl.gl20.texture;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.elvovex.lib.color.chroma.ByteUtil;
import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.core.graphics.texture.ArchiveFile;
import com.elvovex.lib.boot.core.graphics.texture.ArchiveFormat;
import com.elvovex.lib.boot.app.Platform;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.io.base.RenderTest;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.plaf.impl.gdx.graphics.gl20.ArchiveFiles;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Static holder for the GL state shared by textures, atlases and the batch; initialize() must run
 * before any texture is created, and shutdown() clears it.
 */
public final class GlContext {

	// abstracted OpenGL API
	static GlApi glApi = null;
	
	private static boolean initialized = false;
	
	private static int cacheSize = 0;
	private static int cacheLimit = 0;

	public static GlBatch batch = null;
	
	public static com.elvovex.lib.boot.plaf.impl.nio.BufferFactory renderer = null;
	
	// backend storage
	public static ArchiveFile backend = null;

	/**
	 * Initialize with the default renderer and backend.
	 */
	public static void initialize(final GlApi glApi) {
		setup(glApi, defaultCapacity());
	}
	
	private static void setup(final GlApi glApi, final int capacity) {
		GlContext.glApi = glApi;
		
		GlDebug.checkQuietly();
		
		// setup renderer and backend
		GlContext.renderer = new com.elvovex.lib.boot.plaf.impl.nio.NativeBufferFactory();
		// Only the default path creates a backend; initializeWith leaves the previous backend in
		// place.
		GlContext.backend = ArchiveFiles.createDefault();
		
		// configure base settings
		configure(capacity);
	}

	/**
	 * Initialize with a customized renderer.
	 */
	public static void initializeWith(final GlApi glApi, com.elvovex.lib.boot.plaf.impl.nio.BufferFactory renderer) {
		setupWith(glApi, renderer, defaultCapacity());
	}
	
	private static void setupWith(final GlApi glApi, final com.elvovex.lib.boot.plaf.impl.nio.BufferFactory renderer, final int capacity) {
		GlContext.glApi = glApi;
		
		// setup renderer
		GlContext.renderer = renderer; 

		// configure base settings
		configure(capacity);
	}
	
	// default buffer capacity (smaller on Android)
	private static int defaultCapacity() {
		// Capacity is 12 units per entry: 384 on Android, 12288 elsewhere.
		return 12 * (BootSettings.AppContext.getPlatform() == Platform.MOBILE_ANDROID ? 32 : 1024);
	}
	
	private static void configure(final int capacity) {
		GlApi glApi = GlContext.glApi;
		
		// alpha
		enableBlending();
		// Clearing to all-zero keeps the premultiplied alpha convention, where fully transparent
		// means every channel is zero.
		glApi.clearColor(0.0f, 0.0f, 0.0f, 0.0f); // transparent

		glApi.clearDepth(1.0f);
		glApi.depthFunc(GL20.GL_LEQUAL);
		glApi.depthMask(false); // off

		// disable depth testing
		glApi.disable(GL20.GL_DEPTH_TEST);
		
		// turn off dithering
		glApi.disable(GL20.GL_DITHER);

		// turn off stencil test
		glApi.disable(GL20.GL_STENCIL_TEST);

		// turn off backface culling
		glApi.disable(GL20.GL_CULL_FACE);

		// debug
		Log.debug("OpenGL20.ini(...)");
		
		///// CREATE BUFFERS /////
		OpenGL20Surface.createBuffers(capacity);

		///// CREATE BATCH /////
		batch = new GlBatch();
	}
	
	static void enableBlending() {
		GlApi gl = glApi;
		gl.enable(GL20.GL_BLEND);
		// premultiplied alpha blending
		gl.blendFunc(GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA);
	}

	public static void shutdown() {
		///// DISPOSE BATCH AND BUFFERS /////
		batch.dispose();
		// After shutdown, batch is null, so the "batch != null" checks below skip begin() instead
		// of failing.
		batch = null;
		
		OpenGL20Surface.destroyBuffers();
		
		///// RELEASE ARCHIVE FILES /////
		if (backend != null) backend.release();
		backend = null;
		
		// release quick reference
		glApi = null;
	}
	
	public static String glConstantName(final int gl) {
		return GlConstants.nameOf(gl);
	}

	public static String textureStats() {
		// run on render thread
		RenderTest.checkRenderThread();

		// compute total size
		int sum = 0;
		for (int i=0; i<GlTexture.textureStore.size(); i++) {
			GlTexture texture = (GlTexture)GlTexture.textureStore.get(i);
			sum += texture.getWidth() * texture.getHeight();
		}

		// Values are kept in tenths to print one decimal place: 2048x2048 pixels in total gives
		// 10, printed as "1.0".
		int bufferCount = 10 * sum / (2048 * 2048);
		// Pixels count as 4 bytes each; a total of 2048x2048 gives 167, printed as "16.7MB". Large
		// totals can overflow int.
		int valueMB = 10 * (sum * 4) / 1000000; // 1 MB = 1000 * 1000;

		// create stats message
		StringBuilder message = new StringBuilder();
		message.append("Store: ");
		message.append(GlTexture.textureStore.size());
		message.append(" textures, ");

		message.append(bufferCount / 10);
		message.append(".");
		message.append(bufferCount % 10);
		message.append(" * 2048 * 2048 pixels ");

		message.append("(" + valueMB / 10 + "." + valueMB % 10 + "MB)");

		return message.toString();
	}
	
	public static TextureRegion[] getTextures() {
		// run on render thread
		RenderTest.checkRenderThread();
	
		// return textures
		TextureRegion[] textures = new TextureRegion[GlTexture.textureStore.size()];
		
		for (int i=0; i<GlTexture.textureStore.size(); i++) {
			GlTexture texture = (GlTexture)GlTexture.textureStore.get(i);
			textures[i] = new TextureRegion(texture, 0, 0, texture.textureWidth, texture.textureHeight);
		}
			
		return textures;
	}
	
	
public static void logMessage(final String message) {
	Log.debug(message);
}

	///// TEXTURES /////

	public static GlAtlas createAtlas(String name, int width, int height, boolean keepCopy, boolean compact, boolean requestFocus) {
		// create and return atlas
		return new GlAtlas(name, width, height, keepCopy, compact, requestFocus);
	}
	
	public static void releaseAtlas(GlAtlas region) {
		region.release();
	}

	///// TEXTURE REGIONS /////
	
	static TextureRegion createRegion(int width, int height, Object data, ArchiveFormat filter) {
		// Not uploaded at once (updateNow false); used for short-lived regions drawn and then
		// released through the batch.
		return new TextureRegion(createTexture(width, height, data, filter, false, false, false), 0, 0, width, height);
	}
	
	public static TextureRegion createAtlasRegion(int width, int height, Object data, ArchiveFormat filter, boolean convert, GlAtlas atlas) {
		// begin OpenGL if needed	
		if (batch != null) batch.begin();
		
		// add region to atlas or create just a texture region?
		if (atlas != null) {
			// add to atlas - the region IS part of the atlas!
			Object preparedData;
			// On WebGL the atlas receives a ready-made texture region instead of raw pixel data,
			// because pixels there come from Pixmaps.
			if (Gdx.app.getType() ==ApplicationType.WebGL) preparedData = new TextureRegion(createTexture(width, height, data, filter, convert, false, false), 0, 0, width, height); else preparedData = prepareData(width, height, data, convert);
			return atlas.addRegion(preparedData, width, height, filter);
		} else { 
			// create separate region
			return new TextureRegion(createTexture(width, height, data, filter, convert, false, true), 0, 0, width, height);
		}
	}

	///// TEXTURE PAGES /////

	public static TexturePacker createPage(int width, int height, ArchiveFormat filter) {
		if (Gdx.app.getType() ==ApplicationType.WebGL) {
			Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
			TexturePacker page = createPageFromData(width, height, pixmap, filter, false);
			// The texture has already copied the pixels at construction, so the blank pixmap can
			// be freed at once.
			pixmap.dispose();
			return page;
		} else {
			// Elsewhere the texture is allocated with no data, and the page is bound so it starts
			// empty.
			return createPageFromData(width, height, null, filter, false);
		}
	}
	
	public static TexturePacker createPageFromData(int width, int height, Object data, ArchiveFormat filter, boolean convert) {
		// begin OpenGL if needed	
		if (batch != null) batch.begin();
		
		// create page
		TexturePacker page = new TexturePacker(createTexture(width, height, data, filter, convert, false, true), 0, 0, width, height); // this will take possession of the texture!
		if (data == null) page.bind(); // bind to start empty
		return page;
	}

	public static OpenGL20Sprite createPaddedPage(int width, int height, Object data, ArchiveFormat filter, boolean convert) {
		// begin OpenGL if needed	
		if (batch != null) batch.begin();
		
		// create padded page
		return new OpenGL20Sprite(createTexture(width, height, data, filter, convert, true, true), 0, 0, width, height); // this will take possession of the texture!
	}
	
	public static OpenGL20Image createUploadPage(int width, int height, Object data, ArchiveFormat filter, boolean convert) {
		// begin OpenGL if needed	
		if (batch != null) batch.begin();
		
		// create upload page
		OpenGL20Image page = new OpenGL20Image(createTexture(width, height, data, filter, convert, true, true), 0, 0, width, height); // this will take possession of the texture!
		if (data == null) page.bind(); // bind to start empty
		return page;
	}
	
	/**
	 * Shared across calls, so conversion must stay on the render thread, which prepareData
	 * enforces.
	 */
	private static final byte[] scratchBuffer = new byte[64 * 1024];
	
	private static GlTexture createTexture(int width, int height, Object data, ArchiveFormat filter, boolean convert, boolean compact, boolean updateNow) {
		// data preprocessing needed?
		Object buffer = prepareData(width, height, data, convert);
		
		// return and create new OpenGL texture
		Buffer resultBuffer;
		if (Gdx.app.getType() ==ApplicationType.WebGL) {
			// On WebGL the data is always a Pixmap, and elsewhere always a Buffer; any other type
			// fails with a ClassCastException.
			resultBuffer = ((Pixmap)buffer).getPixels();
		} else {
			resultBuffer = (Buffer)buffer;
		}
		
		// create texture
		GlTexture texture = new GlTexture(GL20.GL_RGBA, width, height, resultBuffer, compact, filter, updateNow);
		
		// release data buffer
		if (convert && (Gdx.app.getType() ==ApplicationType.WebGL)) ((Pixmap)buffer).dispose();
		
		// return texture
		return texture;
	}

	private static Object prepareData(int width, int height, Object data, boolean convert) {
		// make sure we're on the render thread
		if (!BootSettings.AppContext.isRenderThread()) {
			throw new BootException2("OpenGL called from outside the render thread.");
		}
		
		// data available?
		if (data != null) {
			// is conversion needed? 
			if (convert) {
				// convert to premultiplied alpha
				if (Gdx.app.getType() ==ApplicationType.WebGL) {
					// create new equivalent format pixmap
					Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
					Pixmap source = (Pixmap)data;
					
					// convert everything
					int color;
					int r, g, b, a;
					float factor;
					for (int y = 0; y < height; y++) {
						for (int x = 0; x < width; x++) {
							color = source.getPixel(x, y);
							// premultiply the color channels with alpha (RGBA)
							a = color & 0xff;
							factor = (float)a / 255f;
							pixmap.setColor(((color >>> 24) & 0xff) / 255f * factor, ((color >>> 16) & 0xff) / 255f * factor, ((color >>> 8) & 0xff) / 255f * factor, factor);
							pixmap.drawPixel(x, y);
						}
					}
					
					return pixmap;
				} else {
					// do standard conversion in place
					// Note: use static scratch buffer to reduce memory usage!
					ByteUtil.premultiply((ByteBuffer)data, scratchBuffer);
					return data;
				}
			} else {
				return data;
			}
		} else {
			// Null data passes through unchanged, which leads to an empty texture allocation.
			return data;
		}
	}
	
}
