package com.elvovex.lib.boot.audio;

/**
 * Handle for specific audio objects.
 *
 */
public interface Handle {
	
}
