/*
 * Extends Surface with drawGrid, which takes a target rectangle plus a grid position and raster
 * size; the shorter form leaves out the style argument.
 */
package com.elvovex.lib.boot.bitmap;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

public interface TiledSurface extends Surface {

	// allows using this as a tiled/grid surface
	public void drawGrid(Painter canvas, int x, int y, int w, int h, int gridX, int gridY, int rasterWidth, int rasterHeight);

	public void drawGrid(Painter canvas, int x, int y, int w, int h, int gridX, int gridY, int rasterWidth, int rasterHeight, long style);

}
