package com.elvovex.lib.boot.base.media.audio.sound;

import com.elvovex.lib.boot.lifecycle.RefCounted;

/**
 * A loaded sound of the platform; the last release frees it.
 */
public interface AudioHandle extends RefCounted {

	/**
	 * A sound that plays nothing; given instead of a sound that failed to load.
	 */
	public static final AudioHandle SILENT = new SilentAudioHandle();

	public float getVolume();

	public void setVolume(float volume);

	/**
	 * Stops the sound where it plays.
	 */
	public void stop();

}
