package com.elvovex.lib.boot.draw;

/**
 * A renderable scalable image.
 */
public interface Renderable extends ScalableImage {
	
}
