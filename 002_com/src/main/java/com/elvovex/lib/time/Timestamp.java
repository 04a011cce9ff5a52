package com.elvovex.lib.time;

/**
 * A timestamp is a sample of a unique time for the purpose of creating unique IDs.
 */
public final class Timestamp {

	/** Seconds in UTC. */
	public long seconds;
	
	/** Micros within a second (0..999999). */
	public long micros;
	
	/** Counter (0..?) within a block. */
	public long counter;
	
}
