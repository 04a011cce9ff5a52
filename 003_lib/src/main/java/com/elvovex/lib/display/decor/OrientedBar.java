/*
 * Fills whatever rectangle it is asked to draw with a two-color gradient that runs either
 * horizontally or vertically. The blender is built once in the constructor and reused on every
 * draw. The bar holds no surfaces, so retain and release do nothing.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.GradientBlender;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.Mode;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.emoticon.KeyboardBase;
import com.elvovex.lib.a.e.layout.Orientation;

/**
 * Represents an oriented colored bar.
 */
public class OrientedBar extends KeyboardBase {
	
	private final Orientation orientation;
	private final int start, end;
	private final GradientBlender layout;
	
	public OrientedBar(Orientation orientation, int start, int end){
		this.orientation = orientation;
		this.start = start;
		this.end = end;
		// The start point is fixed at (0, 0) in relative mode; configure picks the end point from
		// the orientation.
		layout = GradientBlender.create(Mode.RELATIVE);
		layout.setStart(0, 0);
		configure();
	}
	
	private void configure() {
		switch (orientation) {
		case HORIZONTAL:
			layout.setEnd(1, 0);
			break;
		case VERTICAL:
			layout.setEnd(0, 1);
			break;
		default:
			// Any orientation other than the two handled fails here at construction, before the
			// colors are set.
			throw new RuntimeBootException("Orientation not implemented: " + orientation);
		}
		layout.setStartColor(start);
		layout.setEndColor(end);
	}

	/**
	 * Reports no natural size, so only the size the caller passes to draw decides the bar's
	 * extent.
	 */
	@Override
	public int getWidth() {
		return 0;
	}
	
	@Override
	public int getRowStride(int row) {
		return 0;
	}

	@Override
	public int getHeight() {
		return 0;
	}
	
	@Override
	public int getColumnStride(int column) {
		return 0;
	}

	@Override
	public void draw(Painter painter, int x, int y, int width, int height, long time) {
		painter.fillRectWith(x, y, width, height, layout);
	}

	@Override
	public void retain() {
		// nothing to do
	}

	@Override
	public void release() {
		// nothing to do
	}

}
