package com.elvovex.lib.boot.log;
import com.elvovex.lib.boot.logging.AbstractLogger;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.logging.LogLevel;

/**
 * The Log bridge class allows to use Log as just another Logger implementation.
 */
final class LogBridge extends AbstractLogger {

	/**
	 * This must not be registered in LoggerRegistry, since Log.log would then call itself without
	 * end.
	 */
	@Override
	public void log(LogLevel level, String message, Throwable t) {
		Log.log(level, message, t);
	}

}
