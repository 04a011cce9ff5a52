package com.elvovex.lib.boot.tile;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * A tile source from which portions can be copied.
 */
public interface ScalableTileSource extends ScaleSettings, Painter {

	/**
	 * Getting access to the full bitmap of the source.
	 * @return the bitmap.
	 */
	Bitmap getSource();

	/**
	 * Getting access to a portion of the source.
	 * @param x left.
	 * @param y top.
	 * @param width the requested portions's width.
	 * @param height the requested portions's height.
	 * @return the portion.
	 */
	Bitmap getRegion(int x, int y, int width, int height);

}
