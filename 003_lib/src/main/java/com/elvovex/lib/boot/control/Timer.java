package com.elvovex.lib.boot.control;

/**
 * A service run in the background at a fixed period (e.g. a polling daemon).
 */
public interface Timer {

	/**
	 * Starts the service.
	 */
	public void start();

	/**
	 * Pauses or resumes the service.
	 */
	public void setPaused(boolean paused);

	/**
	 * The period between two runs in milliseconds.
	 */
	public long getElapsed();
}
