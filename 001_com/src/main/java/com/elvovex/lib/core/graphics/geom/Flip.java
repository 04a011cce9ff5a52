package com.elvovex.lib.core.graphics.geom;

/**
 * Axis along which an image is mirrored.
 */
public enum Flip {

	/** Mirrors left to right. */
	FLIP_X;

}
