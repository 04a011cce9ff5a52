package com.elvovex.lib.boot.log;

/**
 * Null logger class implements a logger doing nothing. 
 * Convenient for disabling logging.
 */
final class NullLogger extends AbstractLogger {

	/**
	 * Discards every entry, whatever the level or cause.
	 */
	@Override
	public void log(Level level, String message, Throwable t) {
		// does nothing
	}

}
