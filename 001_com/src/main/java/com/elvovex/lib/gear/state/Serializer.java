package com.elvovex.lib.gear.state;

import com.elvovex.lib.gear.app.nav.comm.CommNavigator;

/**
 * The app-wide registry the play states report to: whether a game is being played, the music
 * configured for play, and the navigator of the game's communication. One instance per app.
 * Written from the calls of StatePlay and PlayLayer.
 */
public final class Serializer {

	private static final Serializer instance = new Serializer();

	private final PlayStatus playStatus = new PlayStatus();
	private final PlayConfig config = new PlayConfig();
	private final CommNavigator navigator = new CommNavigator();

	private Serializer() {
		// single instance
	}

	public static Serializer getInstance() {
		return instance;
	}

	/**
	 * Whether (and which tutorial, if any) the app is playing.
	 */
	public PlayStatus getPlayStatus() {
		return playStatus;
	}

	/**
	 * The configuration read while playing (the music to play).
	 */
	public PlayConfig getConfig() {
		return config;
	}

	/**
	 * The navigator that holds the communication shown with the current game.
	 */
	public CommNavigator getNavigator() {
		return navigator;
	}

}
