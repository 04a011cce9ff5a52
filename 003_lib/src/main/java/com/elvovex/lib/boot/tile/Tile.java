/*
 * Surface that also reports a single integer size.
 */
package com.elvovex.lib.boot.tile;

import com.elvovex.lib.boot.bitmap.Surface;

/**
 * A tile surface.
 */
public interface Tile extends Surface {

	int getSize();

	
	
}
