package com.elvovex.lib.boot.audio.music;

import com.elvovex.lib.boot.audio.Audio;

/**
 * Interface for music audio objects.
 * 
 *
 */
public interface MusicAudio extends Audio {
	
	/**
	 * A completely silent audio object. May be used as a safe default.
	 */
	static final MusicAudio SILENT2 = new SilentMusic();
	
	/**
	 * Plays the audio object.
	 */
	void play();
	
	/**
	 * Pauses the audio object.
	 */
	void pause();
	
	/**
	 * Returns true if this music object is currently playing.
	 */
	boolean isPlaying();
	
	/**
	 * Returns true if this music object is currently paused.
	 */
	boolean isPaused();
	
	/**
	 * Stops the audio object.
	 */
	void stop();

	/**
	 * Sets if the audio object is looping.
	 */
	void setLooping(boolean looping);

}
