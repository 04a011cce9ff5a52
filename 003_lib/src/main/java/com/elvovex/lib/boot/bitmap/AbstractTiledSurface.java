/*
 * Routes each draw overload, and the drawGrid form without a style, into the ten-argument drawGrid
 * that subclasses implement. Every draw call passes grid position 0,0 and a raster the size of the
 * whole surface. An omitted target size falls back to getWidth and getHeight, and an omitted style
 * falls back to 0L.
 */
package com.elvovex.lib.boot.bitmap;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

public abstract class AbstractTiledSurface implements TiledSurface {

	@Override
	public final void draw(Painter canvas, long style) {
		this.drawGrid(canvas, 0, 0, this.getWidth(), this.getHeight(), 0, 0, this.getWidth(), this.getHeight(), style);
	}

	@Override
	public final void draw(Painter canvas, int x, int y) {
		this.drawGrid(canvas, x, y, this.getWidth(), this.getHeight(), 0, 0, this.getWidth(), this.getHeight(), 0L);
	}

	@Override
	public final void draw(Painter canvas, int x, int y, long style) {
		this.drawGrid(canvas, x, y, this.getWidth(), this.getHeight(), 0, 0, this.getWidth(), this.getHeight(), style);
	}
	
	@Override
	public final void draw(Painter canvas, int x, int y, int w, int h) {
		this.drawGrid(canvas, x, y, w, h, 0, 0, this.getWidth(), this.getHeight(), 0L);
	}
	
	@Override
	public final void draw(Painter canvas, int x, int y, int w, int h, long style) {
		this.drawGrid(canvas, x, y, w, h, 0, 0, this.getWidth(), this.getHeight(), style);
	}

	@Override
	public final void drawGrid(Painter canvas, int x, int y, int w, int h, int gridX, int gridY, int rasterWidth, int rasterHeight) {
		// Only the style is filled in here; the grid position and raster size come from the caller
		// unchanged.
		this.drawGrid(canvas, x, y, w, h, gridX, gridY, rasterWidth, rasterHeight, 0L);
	}
}
