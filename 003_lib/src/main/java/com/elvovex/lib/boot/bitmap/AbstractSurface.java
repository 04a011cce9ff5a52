/*
 * Routes each shorter draw overload into the six-argument draw that subclasses implement. An
 * omitted target size falls back to getWidth and getHeight, and an omitted style falls back to 0L.
 */
package com.elvovex.lib.boot.bitmap;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * Standard implementation of a Surface.
 * 
 */
public abstract class AbstractSurface implements Surface {

	@Override
	public final void draw(Painter canvas, long style) {
		this.draw(canvas, 0, 0, this.getWidth(), this.getHeight(), style);
	}

	@Override
	public final void draw(Painter canvas, int x, int y) {
		this.draw(canvas, x, y, this.getWidth(), this.getHeight(), 0L);
	}

	@Override
	public final void draw(Painter canvas, int x, int y, long style) {
		this.draw(canvas, x, y, this.getWidth(), this.getHeight(), style);
	}
	
	@Override
	public final void draw(Painter canvas, int x, int y, int w, int h) {
		// Keeps the caller's size and only fills in the default style 0L.
		this.draw(canvas, x, y, w, h, 0L);
	}
}
