/*
 * Splits a source into 11 equal-width sprites laid side by side when constructed; the no-argument
 * constructor always throws.
 */
package com.elvovex.lib.app.clipboard.icon;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.display.decor.OffsetPanel;

/**
 * Sprites are small tiles of images (panels).
 */
public class IconSheet {

	private final Surface[] sprites;

	public IconSheet() {
		throw new RuntimeBootException("Default constructor not supported.");
	}
	
	public IconSheet(final ScaleSettings settings) {
		this.sprites = new Surface[11];
		
		// A width of 220 gives sprites 20 wide at x 0 to 200; any remainder columns are dropped.
		int width = settings.getWidth5() / sprites.length;
		int height = settings.getHeight5();
		for (int i=0; i<sprites.length; i++) {
			sprites[i] = new OffsetPanel(settings, i * width, 0, width, height);
		}
	}
}
