/*
 * Lists a seat's life states, each tied to the one-character code that PlayerCodec writes.
 * fromCode maps a char back to its state and returns null for unknown chars.
 */
package com.elvovex.lib.gear.chess.game;

public enum State {

	// type data //
	
	ALIVE('+'),
	
	DEATH('-'),
	ABORT('x'),
	ABORT_FORFEIT('X');
	
	// data //
	
	final char code;

	private static final State[] ALL = values();
	
	private State(char code) {
		this.code = code;
	}
	
	public static State[] getAll() {
		return ALL;
	}
	
	// properties //
	
	/**
	 * Returns true if this state represents an abort condition.
	 */
	public boolean isAborted() {
		// Only ABORT and ABORT_FORFEIT count as aborted; ALIVE and DEATH both return false.
		switch(this) {
		case ABORT:
		case ABORT_FORFEIT:
			return true;
		default:
			return false;
		}
	}
	
	public static State fromCode(char code) {
		for (int i=0; i<State.getAll().length; i++) {
			final State opt = getAll()[i];
			if (code == opt.code) {
				return opt;
			}
		}
		return null;
	}
	
}
