package com.elvovex.lib.gear.app;

import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.audio.music.MusicPlayer;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.lifecycle.Marker;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.plan.Tagged;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

public final class GameClient implements Marker {
	
	private static AppShell session = null;
	private static Session currentGame = null; 
	
	/**
	 * Session and game are always set together; clear sets both to null.
	 */
	static void setSessionAndGame(AppShell session, Session game) {
		GameClient.session = session;
		GameClient.currentGame = game;
	}
	
	static void clear() {
		setSessionAndGame(null, null);
	}

	/**
	 * Dropped silently while no session is set.
	 */
	public static void dispatchEvent(PackHandle event) {
		if (session != null) {
			session.openPack(event);
		}
	}
	
	/**
	 * Dropped silently while no session is set.
	 */
	public static void dispatchMessage(Tagged message) {
		if (session != null) {
			session.openWare(message);
		}
	}
	
	/**
	 * No-op when no game is current.
	 */
	public static void logMessage(String message) {
		Session game = getGame();
		if (game != null) {
			game.getState().setMessage(message);
		}
	}
	
	/**
	 * Returns the running application shell (the state stack), or null while none is set.
	 */
	public static AppShell getSession() {
		return session;
	}

	/**
     * Returns the current game.
     */
    public static Session getGame() {
    	return currentGame;
    }

    /**
     * Returns true if the current state is the play state.
     */
    public static boolean isInLobby() {
    	return session.peek() instanceof PlayState;
    }
	
	/**
	 * Package-visible and non-final, so it may be set to null; getCache then falls back to
	 * tempCache.
	 */
	static MusicPlayer cache = new MusicPlayer();
	private static MusicPlayer tempCache = new MusicPlayer(true);
	
	/**
	 * Returns the cache, or the fallback cache if none is set.
	 */
	public static MusicPlayer getCache() {
		// Read once into a local so the null check and the return use the same value.
		MusicPlayer cache = GameClient.cache;
		return (cache != null ? cache : tempCache);
	}
	
    /**
     * The returned handler has no parent; a click requests the resource from the current cache.
     */
    public static Audio createLoader(Handle resource) {
    	return new BootTouchHandler(null, resource);
    }
	
}
