package com.elvovex.lib.boot.log;

/**
 * Default null logger that does not do anything when called.
 */
final class NullLogger extends AbstractLogger {
	
	/**
	 * Messages are discarded on purpose.
	 */
	@Override
	public void write(LogLevel level, String message, Throwable t) {
		// "does not do anything" 
	}

}
