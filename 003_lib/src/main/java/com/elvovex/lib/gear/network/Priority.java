package com.elvovex.lib.gear.network;

/**
 * Priority of a network request. Can be either the foreground thread or a background task.
 * 
 */
public enum Priority {
	/**
	 * FG is for the foreground thread; BG and BG_DEEP are background levels.
	 */
	FG,
	BG,
	BG_DEEP;
	
	private final static Priority[] ALL = values(); 
	
}
