package com.elvovex.lib.boot.schedule;

/**
 * Used with threadpools and other algorithms to simulate asynchronous behavior.
 */
public interface DelayFunction {

	/**
	 * Delay for the given time and return the then wait time. 
	 * 
	 * @param from the elapsed time.
	 * @return the time to wait, or -1 when done.
	 */
	public long delayFor(long from);
	
}
