package com.brineno.app.world2;

/**
 * Marker interface for entities within the world.
 */
public interface Entity {
	
}
