package com.elvovex.lib.gear.settings;

/**
 * A very simple enumeration for the different kind of pages in the GUI.
 */
public enum ViewKind {

	/**
	 * These constants are the keys of GameScreen.pages.
	 */
	MAIN,
	
	GAME;
	
	private static final ViewKind[] constants;
	
	static {
		constants = values();
	}
	
}
