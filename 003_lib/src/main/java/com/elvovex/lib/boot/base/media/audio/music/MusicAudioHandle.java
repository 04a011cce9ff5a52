package com.elvovex.lib.boot.base.media.audio.music;

import com.elvovex.lib.boot.lifecycle.RefCounted;

/**
 * A loaded (streamed) music of the platform; the last release frees it.
 */
public interface MusicAudioHandle extends RefCounted {

	/**
	 * A music that plays nothing; given instead of a music that failed to load.
	 */
	public static final MusicAudioHandle SILENT = new SilentMusicAudioHandle();

	public float getVolume();

	public void setVolume(float volume);

	/**
	 * True while the music plays.
	 */
	public boolean isPlaying();

	/**
	 * Stops the music.
	 */
	public void stop();

}
