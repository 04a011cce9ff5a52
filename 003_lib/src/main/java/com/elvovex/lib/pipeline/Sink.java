/*
 * Wraps a single NinePatchTiled target as a surface held with an Assets owner, and passes draw,
 * retain and release to that target unchanged.
 */
package com.elvovex.lib.pipeline;

import com.elvovex.lib.boot.bitmap.AbstractSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.display.decor.NinePatchTiled;

/* package private */ class Sink extends AbstractSurface {

	final NinePatchTiled target;
	final Assets owner;
	
	/* package private */ Sink(Assets owner, NinePatchTiled target) {
		this.owner = owner;
		this.target = target;
	}
	
	@Override
	public int getWidth() {
		return 0;
	}

	@Override
	public int getRowStride(int y) {
		return 0;
	}

	@Override
	public int getHeight() {
		return 0;
	}

	@Override
	public int getColumnStride(int x) {
		return 0;
	}

	@Override
	public void draw(Painter painter, int x, int y, int width, int height, long xyTime) {
		// Every drawing argument, xyTime included, passes straight through, so any behaviour that
		// depends on time comes only from the target.
		target.draw(painter, x, y, width, height, xyTime);
	}
	
	@Override
	public void retain() {
		target.retain();
	}

	@Override
	public void release() {
		target.release();		
	}
	
}
