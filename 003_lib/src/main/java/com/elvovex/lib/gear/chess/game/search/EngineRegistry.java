/*
 * Keeps one static current engine, starting as NULL_ENGINE. setCurrent releases the outgoing
 * engine before retaining the incoming one, so each engine holds exactly one retain while it is
 * current.
 */
package com.elvovex.lib.gear.chess.game.search;

import com.elvovex.lib.boot.lifecycle.Marker;

/**
 * Holds the currently active chess search engine.
 */
public final class EngineRegistry implements Marker {

	private static SearchEngine current = SearchEngine.NULL_ENGINE;
	
	public static SearchEngine getCurrent() {
		return current;
	}
	
	public static void setCurrent(SearchEngine newEngine) {
		// Setting the same engine again does nothing, so its retain is not doubled. Null is
		// accepted, and getCurrent then returns null.
		if (newEngine != current) {
			if (current != null) current.release();
			current = newEngine;
			if (current != null) current.retain();
		}
	}
	
}
