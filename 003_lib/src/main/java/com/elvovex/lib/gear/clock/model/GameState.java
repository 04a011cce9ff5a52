/*
 * Defines the three coarse clock states, each with a symbol and a display label; toString returns
 * the label.
 */
package com.elvovex.lib.gear.clock.model;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;

/**
 * The rough game state.
 */
public enum GameState {

	INIT('s', "INIT"),
	LIVE('*', "LIVE"), 
	OVER('x', "OVER");

	public static final AbstractSerializer CODEC = new GameStateCodec();

	private final char symbol;
	private final String label;

	/**
	 * Cached once so that getAll returns the same array on every call; GameStateCodec indexes into
	 * it by ordinal.
	 */
	private static final GameState[] VALUES = values();

	GameState(final char symbol, final String label) {
		this.symbol = symbol;
		this.label = label;
	}

	public static GameState[] getAll() {
		return VALUES;
	}

	public String localize(Locale l) {
		return label;
	}
	
	@Override
	public String toString() {
		return localize(Locale.getDefault());
	}
	
}
