/*
 * The three game kinds, SOLO, TEAM and GANG, each holding its own name as its label.
 */
package com.elvovex.lib.gear.game.setup;

public enum GameType {

	SOLO("SOLO"),
	TEAM("TEAM"),
	GANG("GANG");
	
	private static final GameType[] all = GameType.values();
	
	private final String label;
	
	private GameType(String label) {
		this.label = label;
	}
	
}
