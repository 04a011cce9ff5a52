package com.elvovex.lib.boot.draw;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.bitmap.Bitmap;
/**
 * A surface interface gives access to an image's pixel data through
 * an interface implemented on the image.
 */
public interface Surface extends Canvas, ScaleSettings {
	
	/**
	 * Gets a region of this ARGB-image.
	 */
	public Bitmap getRegion(int x, int y, int width, int height);
	
	/**
	 * Sets a region of this ARGB-image.
	 */
	public void setRegion(int x, int y, int width, int height, Bitmap region);
	
}
