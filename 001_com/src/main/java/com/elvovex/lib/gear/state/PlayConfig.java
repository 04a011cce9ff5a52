package com.elvovex.lib.gear.state;

import com.elvovex.lib.film.Tune;

/**
 * Configuration read by the play states: the music to play while a game is shown. A play state
 * checks it on every update and starts the music once it differs from the one it started last.
 * Nothing in the game configures one: the game screens play their own music (FlowScreen's
 * background music from the map's melodies), so it stays null.
 */
public final class PlayConfig {

	private final Tune music = null;

	PlayConfig() {
		// held by Serializer
	}

	/**
	 * The music to play while playing, or null for none.
	 */
	public Tune getMusic() {
		return music;
	}

}
