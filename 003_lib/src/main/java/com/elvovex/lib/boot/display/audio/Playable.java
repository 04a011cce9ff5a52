package com.elvovex.lib.boot.display.audio;

import com.elvovex.lib.boot.lifecycle.RefCounted;

/**
 * Reference counted objects that can be played.
 */
public interface Playable extends RefCounted {
	
	/**
	 * Start playing this audio.
	 */
	public void play();
}
