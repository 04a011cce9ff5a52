package com.elvovex.lib.boot.draw;

/**
 * Something that can be used to paint with.
 */
public interface Paintable {
	// Serves as a marker.
}
