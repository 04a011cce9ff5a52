/*
 * Combines the Clock time source and the Painter drawing calls in one type.
 */
package com.elvovex.lib.boot.graphics.bitmap.render;

public interface Renderer extends Clock, Painter {
	
}
