package com.elvovex.lib.pipeline;

/**
 * Provides a component key.
 */
public interface DirectionProvider {
	
	/**
	 * Returns the component key.
	 */
	public ComponentKey getDirection();
	
}
