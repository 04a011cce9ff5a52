package com.elvovex.lib.gear.state;

import com.elvovex.lib.film.Tune;

/**
 * Configuration read by the play states: the music to play while a game is shown. A play state
 * checks it on every update and starts the music once it differs from the one it started last.
 */
public final class PlayConfig {

	private volatile Tune music = null;

	PlayConfig() {
		// held by Serializer
	}

	/**
	 * The music to play while playing, or null for none.
	 */
	public Tune getMusic() {
		return music;
	}

	/**
	 * Sets the music to play while playing (null for none).
	 */
	public void setMusic(Tune music) {
		this.music = music;
	}

}
