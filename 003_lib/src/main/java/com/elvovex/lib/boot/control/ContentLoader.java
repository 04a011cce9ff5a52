package com.elvovex.lib.boot.control;

import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.Display;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.Path;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.tile.ScalableTileSource;
import com.elvovex.lib.boot.tile.ScaleMarker;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.tile.ScaleSettings;

/**
 * Graphics services of the platform: the display, bitmap decoding and drawable tile sources.
 */
public interface ContentLoader {

	/**
	 * Returns the display (window or screen) the application draws to.
	 */
	public Display getDisplay();

	/**
	 * Decodes image file bytes into a bitmap; null if the format is not recognized.
	 */
	public Bitmap decode(byte[] bytes);

	/**
	 * Creates an empty tile source of the given size to draw into.
	 */
	public ScalableTileSource createSource(int width, int height);

	/**
	 * Loads and decodes an image file asynchronously; the callback receives the bitmap.
	 */
	public void loadBitmap(Callback callback, Handle handle);

	/**
	 * Loads audio data as a music for the audio output device asynchronously; the callback
	 * receives the music.
	 */
	public void loadMusic(Callback callback, Handle handle, com.elvovex.lib.boot.audio.Handle device);

	/**
	 * Places the bitmap into the atlas (a texture of its own if the atlas is null) and returns the
	 * drawable image, scaled with the given mode.
	 */
	public ScaleSettings createTile(Bitmap image, ScaleMode scaleMode, Atlas atlas);

	/**
	 * As createTile for a bitmap, decoding the image file bytes first.
	 */
	public ScaleSettings createTile(byte[] data, ScaleMode scaleMode, Atlas atlas);

	/**
	 * Makes the bitmap into a texture of its own (a marker image) scaled with the given mode.
	 */
	public ScaleMarker createMarker(Bitmap image, ScaleMode scaleMode, boolean smooth);

	/**
	 * Decodes the image bytes and places the bitmap like createTile. With inject false the image
	 * is kept out of shared packing (distance-field fonts).
	 */
	public ScaleSettings decode(byte[] bytes, ScaleMode scaleMode, Atlas atlas, boolean inject);

	/**
	 * Loads the image at the path and hands the callback the image placed like createTile. With
	 * inject false the image is kept out of shared packing (distance-field fonts).
	 */
	public void loadImage(Callback callback, Path path, ScaleMode scaleMode, Atlas atlas, boolean inject);

	/**
	 * Returns the default atlas, created on first use.
	 */
	public Atlas getAtlas();

	/**
	 * Returns the atlas at the index (0 to getAtlasCount() - 1).
	 */
	public Atlas getAtlas(int index);

	/**
	 * Returns the number of atlases.
	 */
	public int getAtlasCount();

	/**
	 * Prepares the loader for the application's loads (called once the network is initialized,
	 * before the first asset loads).
	 */
	public void initialize();

	/**
	 * Releases the loaded images (called when the application shuts down).
	 */
	public void clear();

	/**
	 * Returns a description of this facade for logs.
	 */
	public String getInfo();
}
