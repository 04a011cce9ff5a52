package com.elvovex.lib.gear.app.nav.comm;

import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.gear.director.single.PlayerSession;

/**
 * Holds the communication shown with the current game: the game (multiplayer only), the status
 * text of each scope, whether names are resolved, and the header. Play states set it when their
 * scene is built and clear it when they stop. Written from the calls of StatePlay and PlayLayer.
 */
public final class CommNavigator {

	private final CommHeader header = new CommHeader();
	/** Status text by CommScope. */
	private final OrderedMap status = new OrderedMap(4);

	private boolean resolving = false;
	private PlayerSession game = null;
	/** Counts the refreshes asked for, so a view can tell whether it shows the latest state. */
	private int revision = 0;

	public CommNavigator() {
		// one per app, held by the play registry
	}

	/**
	 * Whether account names are passed through the game's resolver.
	 */
	public synchronized void setResolving(boolean resolving) {
		this.resolving = resolving;
	}

	/**
	 * The game whose communication is shown, or null (a single player game shows none).
	 */
	public synchronized void setGame(PlayerSession game) {
		this.game = game;
	}

	/**
	 * Sets the status text shown for the scope (e.g. the game's hourglass).
	 */
	public synchronized void setStatus(CommScope scope, String text) {
		if (text != null) {
			status.put(scope, text);
		} else {
			status.remove(scope);
		}
	}

	/**
	 * Removes what was shown for the scope.
	 */
	public synchronized void popComm(CommScope scope) {
		status.remove(scope);
		revision++;
	}

	/**
	 * Asks for the communication to be shown again after it changed.
	 */
	public synchronized void refreshComm() {
		revision++;
	}

	public CommHeader getHeader() {
		return header;
	}

}
