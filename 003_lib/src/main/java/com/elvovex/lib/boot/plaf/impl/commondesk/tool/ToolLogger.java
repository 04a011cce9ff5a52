/*
 * Adapts SLF4J Logger calls to the owner binder's Logger2. Each public method fixes a numeric
 * level and defers to one of three private helpers. Those helpers check the level against
 * owner.level, fill placeholders through MessageFormatter, prefix the logger name, and dispatch by
 * level. The threshold is read from the owner at call time and is never stored here.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MarkerIgnoringBase;
import org.slf4j.helpers.MessageFormatter;

/**
 * Delegates SLF4J logging to the boot logging framework. Levels: 0 = trace, 10 = debug, 20 = info, 30 = warn,
 * 40 = error.
 */
final class ToolLogger extends MarkerIgnoringBase {

	private final String name;
	final LoggerBinder owner;

	ToolLogger(LoggerBinder owner, String name) {
		this.owner = owner;
		this.name = name;
	}

	/**
	 * The single sink for all messages. error may be null for plain messages. For example, with
	 * threshold 20, info("x") becomes "name: x" sent to logger.info, while debug("x") is dropped.
	 */
	private void logWithThrowable(int level, String msg, Throwable error) {
		if (isLevelEnabled(level)) {
			// prepare message
			if (name != null) {
				msg = name + ": " + msg;
			}
			
			// do we have error?
			switch (level) {
				// Trace has no separate target and is sent to debug just like level 10.
				case 0: // trace
					owner.logger.debug(error, msg);
					break;
				case 10: // debug
					owner.logger.debug(error, msg);
					break;
				case 20: // info
					owner.logger.info(error, msg);
					break;
				case 30: // warn
					owner.logger.warn(error, msg);
					break;
				case 40: // error
					owner.logger.error(error, msg);
					break;
				// Reachable only with a level other than 0, 10, 20, 30 or 40. Every caller in this
				// class passes one of those.
				default:
					throw new RuntimeBootException("Log level not implemented: " + level);
			}
		}
	}

	/**
	 * The level is checked before formatting, so disabled levels skip MessageFormatter. The
	 * tuple's Throwable is passed on, or null if the formatter took none from the arguments.
	 */
	private void logFormatted(int level, String msg, Object arg0, Object arg1) {
		if (isLevelEnabled(level)) {
			FormattingTuple tuple = MessageFormatter.format(msg, arg0, arg1);
			logWithThrowable(level, tuple.getMessage(), tuple.getThrowable());
		}
	}

	/**
	 * Varargs version of logFormatted. arrayFormat fills the placeholders in order from argArray.
	 */
	private void logArray(int level, String msg, Object ... argArray) {
		if (isLevelEnabled(level)) {
			FormattingTuple tuple = MessageFormatter.arrayFormat(msg, argArray);
			logWithThrowable(level, tuple.getMessage(), tuple.getThrowable());
		}
	}


	/**
	 * A level passes when it is at or above the owner's threshold. With 20, trace (0) and debug
	 * (10) are off, while info, warn and error are on.
	 */
	private boolean isLevelEnabled(int level) {
		return level >= owner.level;
	}

	public boolean isTraceEnabled() {
		return isLevelEnabled(0);
	}

	public void trace(String message) {
		logWithThrowable(0, message, null);
	}

	public void trace(String message, Object arg) {
		logFormatted(0, message, arg, null);
	}

	public void trace(String message, Object arg1, Object arg2) {
		logFormatted(0, message, arg1, arg2);
	}

	public void trace(String message, Object... arguments) {
		logArray(0, message, arguments);
	}

	public void trace(String msg, Throwable error) {
		logWithThrowable(0, msg, error);
	}


	public boolean isDebugEnabled() {
		return isLevelEnabled(10);
	}

	public void debug(String message) {
		logWithThrowable(10, message, null);
	}

	public void debug(String message, Object arg) {
		logFormatted(10, message, arg, null);
	}

	public void debug(String message, Object arg1, Object arg2) {
		logFormatted(10, message, arg1, arg2);
	}

	public void debug(String message, Object... arguments) {
		logArray(10, message, arguments);
	}

	public void debug(String msg, Throwable error) {
		logWithThrowable(10, msg, error);
	}


	public boolean isInfoEnabled() {
		return isLevelEnabled(20);
	}

	public void info(String message) {
		logWithThrowable(20, message, null);
	}

	public void info(String message, Object arg) {
		logFormatted(20, message, arg, null);
	}

	public void info(String message, Object arg1, Object arg2) {
		logFormatted(20, message, arg1, arg2);
	}

	public void info(String message, Object... arguments) {
		logArray(20, message, arguments);
	}

	public void info(String message, Throwable error) {
		logWithThrowable(20, message, error);
	}

	public boolean isWarnEnabled() {
		return isLevelEnabled(30);
	}

	/**
	 * Matched by exact string equality, and only in the one-argument warn. The formatted and
	 * Throwable variants log this text normally.
	 */
	private static final String UNCLEAN_LOG_WARNING = "active log file is unclean, did you call BitronixTransactionManager.shutdown() at the end of the last run?";
	public void warn(String message) {
		// suppress the Bitronix unclean log file warning
		if (!UNCLEAN_LOG_WARNING.equals(message)) {
			logWithThrowable(30, message, null);
		}
	}

	public void warn(String message, Object arg) {
		logFormatted(30, message, arg, null);
	}

	public void warn(String message, Object arg1, Object arg2) {
		logFormatted(30, message, arg1, arg2);
	}

	public void warn(String message, Object... arguments) {
		logArray(30, message, arguments);
	}

	public void warn(String message, Throwable error) {
		logWithThrowable(30, message, error);
	}


	public boolean isErrorEnabled() {
		return isLevelEnabled(40);
	}

	public void error(String message) {
		logWithThrowable(40, message, null);
	}

	public void error(String message, Object arg) {
		logFormatted(40, message, arg, null);
	}

	public void error(String message, Object arg1, Object arg2) {
		logFormatted(40, message, arg1, arg2);
	}

	public void error(String message, Object... arguments) {
		logArray(40, message, arguments);
	}

	public void error(String message, Throwable error) {
		logWithThrowable(40, message, error);
	}

}
