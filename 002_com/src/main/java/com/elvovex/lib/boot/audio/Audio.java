package com.elvovex.lib.boot.audio;

import com.elvovex.lib.boot.core.util.memory.RefCounted;

/**
 * Abstract base interface for audio data objects.
 *
 */
public interface Audio extends RefCounted {
	
	/**
	 * A completely silent audio object. May be used as a safe default.
	 */
	public static final Audio SILENT = new SilentAudio();
	
	/**
	 * Returns the sound volume in the range of [0.0 ... 1.0].
	 */
	float getVolume();
	
	/**
	 * Sets the sound volume as a value in range [0.0 ... 1.0].
	 */
	void setVolume(float volume);

	/**
	 * Plays the audio object.
	 */
	void play();
	
	/**
	 * Stops the audio object.
	 */
	void stop();

}
