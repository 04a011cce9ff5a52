/*
 * Display modes: VIEW shows details and may offer removal, while PLAY and PLAY_SAGA offer play.
 */
package com.elvovex.lib.gear.ware.bundle.action;

public enum WareMode {

	VIEW,
	
	PLAY,

	PLAY_SAGA;

	private static final WareMode[] ALL = values();
	
}
