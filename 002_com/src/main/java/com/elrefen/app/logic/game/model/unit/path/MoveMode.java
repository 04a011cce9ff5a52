/*
 * Three movement modes, with a cached values array.
 */
package com.elrefen.app.logic.game.model.unit.path;

public enum MoveMode {
	STATIC, MOTION, BATTLE;

	private static final MoveMode[] allValues = values();

	/**
	 * Returns one shared array, so changes to it reach every caller.
	 */
	public static MoveMode[] getValues() {
		return allValues;
	}

}
