/*
 * Supplies the image-loading side of the desktop platform. Raw bytes become ImageBitmap instances
 * in three ways: directly from an array, synchronously from a handle via Loader.readBytes, or
 * asynchronously via Loader.loadBytes. In the asynchronous case an adapter callback decodes the
 * bytes once they arrive. Texture requests build an ImageBitmap from either a decoded bitmap or
 * raw bytes, together with the scale mode, atlas and tiling flag. The later overrides are
 * alternate names that forward to the earlier methods, so each behaviour lives in one place.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.loader.Loader;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.tile.ScalableTileSource;
import com.elvovex.lib.boot.tile.ScaleMarker;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.image.ImageBitmap;

/**
 * Partial implementation for desktop/command-line platforms.
 */
public abstract class CommonDeskBase extends CommonDeskPlatform {

	/**
	 * Basic properties (JVM compatible) and constructor.
	 * 
	 * @param settings configuration settings
	 * @param writable is file-system writable?
	 * @param offline run offline?
	 */
	protected CommonDeskBase(CommonDeskSettings settings, boolean writable, boolean offline) {
		// The base constructor sets up the logger, storage, the system identifier and the worker
		// pool, all before any method here can be called.
		super(settings, writable, offline);
	}

	/**
	 * Returns the graphics driver if available.
	 * 
	 * @return graphics driver or null
	 */
	@Override
	protected final String getGraphicsDriver() {
		// no OpenGL here
		return null;
	}

	/**
	 * Returns the development info if available.
	 * 
	 * @return development info or null
	 */
	@Override
	protected final String getDevelInfo() {
		// no dev info here
		return null;
	}
	
	@Override
	protected final String getImageAllocator() {
		// no native page allocator here
		return null;
	}

	@Override
	protected final Atlas createAtlas(String url, int width, int height, boolean useAlpha, boolean batchTrim, boolean smooth) {
		Log.error(new RuntimeBootException("Missing implementation."), "JavaGL/Atlas Error.");
		return null;
	}

	@Override
	protected final void storeAtlas(Atlas atlas) {
		Log.error(new RuntimeBootException("Missing implementation."), "JavaGL/Atlas Error.");
	}
	
	/**
	 * Bitmap loading ends here whichever way it starts: synchronous loads, asynchronous loads
	 * through ByteCallbackAdapter, and createBitmap. A change to decoding affects all of them.
	 */
	@Override
	public final Bitmap decode(byte[] imageData) {
		return ImageBitmap.fromBytes(imageData);
	}
	
	/**
	 * This returns at once. The adapter later receives the loaded bytes, decodes them and passes
	 * the Bitmap to result, or it forwards the load's failure unchanged.
	 */
	@Override
	public final void loadBitmapAsync(Callback result, Handle handle) {
		Loader.loadBytes(new ByteCallbackAdapter(this, result), handle);
	}

	/**
	 * This blocks until the bytes are read. Unlike the asynchronous variant it is not final, so
	 * subclasses may replace it.
	 */
	@Override
	public Bitmap loadBitmap(Handle handle) {
		byte[] handleData = Loader.readBytes(handle);
		return decode(handleData);
	}
	
	/**
	 * This builds the texture from an already decoded bitmap. decodeTexture below does the same
	 * from raw bytes.
	 */
	@Override
	public final ScaleSettings createTexture(Bitmap image, ScaleMode scale, Atlas provider, boolean tiled) {
		return new ImageBitmap(image, scale, provider, tiled);
	}

	@Override
	public final ScaleSettings decodeTexture(byte[] data, ScaleMode scale, Atlas provider, boolean tiled) {
		return new ImageBitmap(data, scale, provider, tiled);
	}

	/**
	 * The adapter keeps scale, provider and tiled until the bytes are loaded, then passes them to
	 * decodeTexture.
	 */
	@Override
	public final void loadImageAsync(Callback result, Handle handle, ScaleMode scale, Atlas provider, boolean tiled) {
		Loader.loadBytes(new DecodingCallbackAdapter(this, result, scale, provider, tiled), handle);
	}
	
	@Override
	public final ScalableTileSource createCanvas(int width, int height, ScaleMode scale) {
		Log.error(new RuntimeBootException("Missing implementation."), "PlatformDesktop Error.");
		return null;
	}

	@Override
	public final ScaleMarker createView(Bitmap image, ScaleMode scale, boolean tiled) {
		Log.error(new RuntimeBootException("Missing implementation."), "PlatformDesktop Error.");
		return null;
	}

	@Override
	public final void loadSoundAsync(Callback result, Handle handle, com.elvovex.lib.boot.audio.Handle labeled) {
		result.fail(new GeneralException("Missing implementation."));
	}

	@Override
	public final void loadMusicAsync(Callback result, Handle handle, com.elvovex.lib.boot.audio.Handle labeled) {
		result.fail(new GeneralException("Missing implementation."));
	}

	// second names of the loaders above

	@Override
	public final Bitmap createBitmap(byte[] data) {
		// This is the same as decode and is kept as an alternate entry point.
		return decode(data);
	}

	/**
	 * Although it overloads the blocking loadBitmap(Handle), this version is asynchronous: it
	 * returns before result is called.
	 */
	@Override
	public final void loadBitmap(Callback result, Handle handle) {
		loadBitmapAsync(result, handle);
	}

	/**
	 * This is an alias of loadImageAsync, so result receives a texture built by decodeTexture
	 * rather than a plain Bitmap.
	 */
	@Override
	public final void loadTile(Callback result, Handle handle, ScaleMode scale, Atlas provider, boolean tiled) {
		loadImageAsync(result, handle, scale, provider, tiled);
	}

	@Override
	public final ScalableTileSource createBlankSource(int width, int height, ScaleMode scale) {
		return createCanvas(width, height, scale);
	}

	@Override
	public final ScaleMarker createMarker(Bitmap image, ScaleMode scale, boolean tiled) {
		return createView(image, scale, tiled);
	}

	@Override
	public final void loadStyle(Callback result, Handle handle, com.elvovex.lib.boot.audio.Handle labeled) {
		loadSoundAsync(result, handle, labeled);
	}

	@Override
	public final void appendStyle(Callback result, Handle handle, com.elvovex.lib.boot.audio.Handle labeled) {
		loadMusicAsync(result, handle, labeled);
	}
}
