/*
 * Lists three game states, each tied to one char symbol that GameStateCodec writes to the stream.
 * fromSymbol scans the cached VALUES array in order and returns null when no symbol matches.
 */
package com.elvovex.lib.gear.chess.game;

/**
 * Status for a game.
 */
public enum GameStatus {

	READY('+'),
	ENDED('-'),
	ENDED_ABORT('x');
	
	GameStatus(char symbol) {
		this.symbol = symbol;
	}

	final char symbol;
	
	private static final GameStatus[] VALUES = values();
	public static GameStatus[] getValues() {
		return VALUES;
	}

	public static GameStatus fromSymbol(char symbol) {
		for (int i = 0; i < getValues().length; i++) {
			GameStatus status = getValues()[i];
			if (symbol == status.symbol) {
				return status;
			}
		}
		return null;
	}
	
}
