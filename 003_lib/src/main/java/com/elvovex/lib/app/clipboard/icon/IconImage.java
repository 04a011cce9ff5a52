/*
 * Wraps one Surface that getImage returns; the no-argument constructor always throws, and the
 * other constructor stores the given ScaleSettings as that image.
 */
package com.elvovex.lib.app.clipboard.icon;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.tile.ScaleSettings;

/**
 * The desired icon with its source image.
 */
public class IconImage {

	private Surface image;
	
	public IconImage() {
		throw new RuntimeBootException("Default icon not available.");
	}
	
	public IconImage(final ScaleSettings image) {
		this.image = image;
	}
	
	public Surface getImage() {
		return image;
	}
}
