package com.elvovex.lib.boot.draw;

/**
 * Defines a color gradient paint object.
 */
public abstract class Gradient implements Shader {
	
	// Serves as a marker.

}
