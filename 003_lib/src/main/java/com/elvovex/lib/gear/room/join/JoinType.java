package com.elvovex.lib.gear.room.join;

/** The join detail levels. */ 
public enum JoinType {
	
	/** Joined: collects all matches and their plays. */
	JOINED,
	
	/** Joined count only: collects all matches. */
	JOINED_COUNT,
	
	JOINABLE,

	VIEWABLE,
	
	/** Viewable across all rooms. */
	VIEWABLE_ALL,
	
	COMPLETE;
	
	/**
	 * Cached copy of values(), not referenced in this file.
	 */
	private static final JoinType[] ALL_VALUES = values();
	
}
