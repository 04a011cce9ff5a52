/*
 * Sends every entry back through Log.log, so it reaches the globally configured logger.
 */
package com.elvovex.lib.boot.log;

final class LogForwarder extends AbstractLogger {

	@Override
	public void log(Level level, String message, Throwable t) {
    Log.log(level, message, t);
	}

}
