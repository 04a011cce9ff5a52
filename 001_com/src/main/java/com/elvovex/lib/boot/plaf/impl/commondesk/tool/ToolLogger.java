/*
 * Adapts SLF4J's Logger interface to the application log held by its LogBinder owner. Each trace,
 * debug, info, warn and error method fixes a level and calls a private log overload. The format
 * overloads run SLF4J's MessageFormatter, then pass the filled message and any extracted throwable
 * to the plain overload. That overload checks the owner's threshold, prefixes the logger name and
 * dispatches to the owner's target. Marker-taking variants come from MarkerIgnoringBase.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.error.BootException2;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MarkerIgnoringBase;
import org.slf4j.helpers.MessageFormatter;

/** Routes SLF4J log calls to the application log; levels: 0 trace, 10 debug, 20 info, 30 warn, 40 error. */
final class ToolLogger extends MarkerIgnoringBase {

	final LogBinder owner;
	private final String name;

	ToolLogger(LogBinder owner, String name) {
		this.owner = owner;
		this.name = name;
	}

	/**
	 * The threshold is checked before the message is built, so with threshold 20 a debug call (10)
	 * returns at once.
	 */
	private void log(int level, String message, Throwable thrown) {
		// skip if not applicable...
		if (!isLevelEnabled(level)) return;

		// format message
		if (name != null) {
			// With name "a.B" and message "hi", the logged text becomes "a.B: hi".
			message = name + ": " + message;
		}

		// output to application log
		switch (level) {
		// Trace has no target method of its own, so it goes to debug just like level 10.
		case 0:
			owner.logTarget.debug(message, thrown);
			break;
		case 10:
			owner.logTarget.debug(message, thrown);
			break;
		case 20:
			owner.logTarget.info(message, thrown);
			break;
		case 30:
			owner.logTarget.warn(message, thrown);
			break;
		case 40:
			owner.logTarget.error(message, thrown);
			break;
		default:
			throw new BootException2("Log level not implemented: " + level);
		}
	}

	/**
	 * The threshold is checked before formatting, so disabled levels skip the MessageFormatter
	 * work.
	 */
	private void log(int level, String format, Object arg1, Object arg2) {
		// skip if not applicable...
		if (!isLevelEnabled(level)) return;

		// Each {} is filled in order, so "x {} y {}" with 1 and 2 gives "x 1 y 2". A trailing
		// Throwable argument is returned as the tuple's throwable.
		FormattingTuple tp = MessageFormatter.format(format, arg1, arg2);
		log(level, tp.getMessage(), tp.getThrowable());
	}

	private void log(int level, String format, Object... arguments) {
		// skip if not applicable...
		if (!isLevelEnabled(level)) return;

		FormattingTuple tp = MessageFormatter.arrayFormat(format, arguments);
		log(level, tp.getMessage(), tp.getThrowable());
	}

	private boolean isLevelEnabled(int level) {
		// Levels at or above the threshold pass; with 20, only info, warn and error are enabled.
		return level >= owner.threshold;
	}

	public boolean isTraceEnabled() {
		return isLevelEnabled(0);
	}

	public void trace(String msg) {
		// Passes a null throwable, so the message is logged as given, with no placeholder
		// formatting.
		log(0, msg, (Throwable)null);
	}

	public void trace(String format, Object arg) {
		log(0, format, arg, null);
	}

	public void trace(String format, Object arg1, Object arg2) {
		log(0, format, arg1, arg2);
	}

	public void trace(String format, Object... arguments) {
		log(0, format, arguments);
	}

	public void trace(String msg, Throwable t) {
		log(0, msg, t);
	}

	public boolean isDebugEnabled() {
		return isLevelEnabled(10);
	}

	public void debug(String msg) {
		log(10, msg, (Throwable)null);
	}

	public void debug(String format, Object arg) {
		log(10, format, arg, null);
	}

	public void debug(String format, Object arg1, Object arg2) {
		log(10, format, arg1, arg2);
	}

	public void debug(String format, Object... arguments) {
		log(10, format, arguments);
	}

	public void debug(String msg, Throwable t) {
		log(10, msg, t);
	}

	public boolean isInfoEnabled() {
		return isLevelEnabled(20);
	}

	public void info(String msg) {
		log(20, msg, (Throwable)null);
	}

	public void info(String format, Object arg) {
		log(20, format, arg, null);
	}

	public void info(String format, Object arg1, Object arg2) {
		log(20, format, arg1, arg2);
	}

	public void info(String format, Object... arguments) {
		log(20, format, arguments);
	}

	public void info(String msg, Throwable t) {
		log(20, msg, t);
	}

	public boolean isWarnEnabled() {
		return isLevelEnabled(30);
	}

	public void warn(String msg) {
		// Only this exact message is dropped. Other text, or the same text sent through another
		// warn overload, is still logged.
		if ("active log file is unclean, did you call BitronixTransactionManager.shutdown() at the end of the last run?".equals(msg)) {
			// we skip this known warning
		} else {
			log(30, msg, (Throwable)null);
		}
	}

	public void warn(String format, Object arg) {
		log(30, format, arg, null);
	}

	public void warn(String format, Object arg1, Object arg2) {
		log(30, format, arg1, arg2);
	}

	public void warn(String format, Object... arguments) {
		log(30, format, arguments);
	}

	public void warn(String msg, Throwable t) {
		log(30, msg, t);
	}

	public boolean isErrorEnabled() {
		return isLevelEnabled(40);
	}

	public void error(String msg) {
		log(40, msg, (Throwable)null);
	}

	public void error(String format, Object arg) {
		log(40, format, arg, null);
	}

	public void error(String format, Object arg1, Object arg2) {
		log(40, format, arg1, arg2);
	}

	public void error(String format, Object... arguments) {
		log(40, format, arguments);
	}

	public void error(String msg, Throwable t) {
		log(40, msg, t);
	}

}
