package com.elvovex.lib.boot.control;

/**
 * Lifecycle of the application as driven by the platform: initialized once, then muted (paused)
 * and unmuted (running) any number of times, updated once per frame while running, and shut down
 * at the end.
 */
public interface Lifecycle {

	/**
	 * Called once after the platform has started.
	 */
	public void initialize();

	/**
	 * Called when the application starts running or runs again after mute().
	 */
	public void unmute();

	/**
	 * Called once per frame while running.
	 */
	public void update();

	/**
	 * Called when the application is paused.
	 */
	public void mute();

	/**
	 * Called once when the application ends.
	 */
	public void shutdown();
}
