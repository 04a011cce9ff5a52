package com.elvovex.lib.boot.audio;

/**
 * Handle for specific audio objects.
 *
 */
public interface Handle {
	
	/**
	 * Returns the name, such as the name of an audio output device the platform offers.
	 */
	public String getName();

}
