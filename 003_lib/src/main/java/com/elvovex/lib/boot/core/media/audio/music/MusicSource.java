package com.elvovex.lib.boot.core.media.audio.music;

import com.elvovex.lib.boot.render.task.Callback;

/**
 * Audio data that can be loaded as a music of the platform.
 */
public interface MusicSource {

	/**
	 * Returns the duration in milliseconds (0 if unknown).
	 */
	public long getDuration();

	/**
	 * Loads the music for the default audio output; the callback receives it.
	 */
	public void load(Callback callback);

}
