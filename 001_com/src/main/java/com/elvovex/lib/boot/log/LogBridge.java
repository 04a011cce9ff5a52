package com.elvovex.lib.boot.log;

/**
 * The Log bridge class allows to use Log as just another Logger implementation.
 */
final class LogBridge extends AbstractLogger {

	/**
	 * This must not be registered in LoggerRegistry, since Log.log would then call itself without
	 * end.
	 */
	@Override
	public void write(LogLevel level, String message, Throwable t) {
		Log.log(level, message, t);
	}

}
