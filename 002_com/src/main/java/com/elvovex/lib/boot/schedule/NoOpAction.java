package com.elvovex.lib.boot.schedule;

/**
 * Simple action that does nothing!
 */
final class NoOpAction implements Action {

	/**
	 * Intentionally empty.
	 */
	@Override
	public void run() {
	}
	
}
