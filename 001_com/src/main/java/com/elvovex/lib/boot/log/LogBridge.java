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
	public void log(LogLevel level, Throwable t, String message, Object param1, Object param2) {
		Log.defaultLogger.log(level, t, message, param1, param2);
	}

}
