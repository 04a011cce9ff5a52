/*
 * Static, process-wide holder for the current Session and a music player. setCurrent and
 * clearCurrent are package-private, and after clearCurrent getCurrent returns null until set
 * again.
 */
package com.elvovex.lib.gear.state;

import com.elvovex.lib.boot.audio.music.MusicPlayer;
import com.elvovex.lib.boot.lifecycle.Marker;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Centralized context for the application. It holds the current session and the music player.
 *
 */
public final class GameContext implements Marker {

	public static Session getCurrent() {
		return current;
	}
	
	static void setCurrent(Session current) {
		GameContext.current = current;
	}
	
	static void clearCurrent() {
		GameContext.setCurrent(null);
	}
	
	private static Session current = null;

	public static MusicPlayer getStore() {
		// primary is non-final and visible to the package, so setting it to null makes this return
		// the fallback player built with true.
		if (primary != null) {
			return primary;
		} else {
			return fallback;
		}
	}

	static MusicPlayer primary = new MusicPlayer();
	private static MusicPlayer fallback = new MusicPlayer(true);
	
}
