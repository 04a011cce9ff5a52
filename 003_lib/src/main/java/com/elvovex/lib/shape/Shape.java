package com.elvovex.lib.shape;

import com.elvovex.lib.boot.bitmap.AbstractBounds;
import com.elvovex.lib.boot.graphics.bitmap.tile.path.Keyframe;

/*
 * This class is responsible to represent a 2D vector-based shape.
 */
public abstract class Shape extends AbstractBounds implements com.elvovex.lib.boot.graphics.bitmap.tile.path.Path {

	/**
	 * Package-private, so every shape subclass lives in this package.
	 */
	Shape() {
	}

	public abstract float getLength();
	
	public abstract Shape union(Shape shape);
	
	public abstract Path getOutline();

	/**
	 * Animation frames are the outline triangles, so frame count equals outline count.
	 */
	@Override
	public Keyframe frames() {
		return getOutline();
	}

}
