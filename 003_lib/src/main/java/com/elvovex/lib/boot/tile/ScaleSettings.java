package com.elvovex.lib.boot.tile;

import com.elvovex.lib.boot.bitmap.Dimensioned;
import com.elvovex.lib.boot.bitmap.TiledSurface;

/**
 * A source whose portions can be drawn scaled.
 */
public interface ScaleSettings extends Dimensioned, TiledSurface {

	/** Default scale mode. */
	ScaleMode DEFAULT = ScaleMode.SMOOTH;
	
}
