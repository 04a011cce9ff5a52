package com.elvovex.lib.boot.atlas;

import com.elvovex.lib.boot.tile.ScaleSettings;

/**
 * A rectangle of a page used in the packing process; free while content is null.
 */
final class PageSlot {

	/** The content or null if free. */
	ScaleSettings content;

	int x;
	int y;
	int width;
	int height;

	PageSlot(int x, int y, int width, int height) {
		this.content = null;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

}
