package com.elvovex.lib.boot.plaf.impl.canvas;

/**
 * The four corners (x0/y0 to x3/y3) of a clip quad on the canvas clip stack.
 */
final class Quad {

	float x0;
	float y0;
	float x1;
	float y1;
	float x2;
	float y2;
	float x3;
	float y3;

}
