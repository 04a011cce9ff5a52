package com.elvovex.lib.boot.control;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.Display;
import com.elvovex.lib.boot.tile.ScalableTileSource;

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
	 * Returns a description of this facade for logs.
	 */
	public String getInfo();
}
