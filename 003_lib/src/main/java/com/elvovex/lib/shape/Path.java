package com.elvovex.lib.shape;

import com.elvovex.lib.boot.bitmap.AbstractBounds;
import com.elvovex.lib.boot.graphics.bitmap.tile.path.Keyframe;

/*
 * Outline of a shape, given as triangle frames within a bounding box.
 */
public abstract class Path extends AbstractBounds implements Keyframe {

	/**
	 * Package-private so only shapes in this package can make outlines.
	 */
	Path() {
	}

}
