/*
 * Builds normal, hover and pressed nine-patch surfaces from one strip, shifting each state's x
 * coordinates by its index times the width w of 36. Hover's x values are 36, 48, 60 and 72.
 * Pressed uses narrower steps of 8, giving x values 72, 80, 88 and 96 and y values 0 to 24. The
 * no-argument constructor always throws.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.display.decor.NinePatchAxisTiled;

public class ChatImages {
	
	private final Surface normalImage;
	private final Surface hoverImage;
	private final Surface pressedImage;
	
	public ChatImages() {
		// no default image so far!
		throw new RuntimeBootException("Default image not available.");
	}
	
	public ChatImages(ScaleSettings scaleSettings) {
        final int w = 36;
        final int h = 32;

		normalImage = new NinePatchAxisTiled(scaleSettings, 0*w+0, 0*w+12, 0*w+24, 0*w+w, 0, 10, 20, h);
		hoverImage = new NinePatchAxisTiled(scaleSettings, 1*w+0, 1*w+12, 1*w+24, 1*w+w, 0, 10, 20, h);
		pressedImage = new NinePatchAxisTiled(scaleSettings, 2*w+0, 2*w+8, 2*w+16, 2*w+24, 0, 8, 16, 24);
	}

	public Surface getNormalImage() {
		return normalImage;
	}

	public Surface getHoverImage() {
		return hoverImage;
	}

	public Surface getPressedImage() {
		return pressedImage;
	}
	
}
