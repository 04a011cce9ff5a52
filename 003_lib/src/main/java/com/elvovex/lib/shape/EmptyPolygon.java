/*
 * A Polygon2 with zero length whose outline and keyframes are the shared empty Polygon, used as
 * the degenerate union result.
 */
package com.elvovex.lib.shape;

import com.elvovex.lib.boot.graphics.bitmap.tile.path.Keyframe;

class EmptyPolygon extends Polygon2 {

	EmptyPolygon(boolean closed, int capacity) {
		super(closed, capacity);
	}

	@Override
	public float getLength() {
		return 0f;
	}
	
	@Override
	public Path getOutline() {
		return Polygon.EMPTY;
	}

	@Override
	public Keyframe frames() {
		return getOutline();
	}
	
}
