package com.elrefen.app.board;

/**
 * The quarters a month is split into when the game date advances quarterly (GameDate).
 */
public enum Epoch {

	Q1,
	Q2,
	Q3,
	Q4;

	private static final Epoch[] ALL = Epoch.values();

	/**
	 * All quarters in order; callers use the length as the number of turns per month.
	 */
	public static Epoch[] all() {
		return ALL;
	}

}
