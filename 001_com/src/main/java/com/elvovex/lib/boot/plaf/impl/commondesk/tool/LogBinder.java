/*
 * Routes SLF4J logging into the application log. install registers one binder with
 * StaticLoggerBinder, and its getLogger hands out one cached ToolLogger per name; each ToolLogger
 * reads the binder's target and threshold.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.logging.Logger2;
import com.elvovex.lib.common.collect.base.HashMap2;

import org.slf4j.Logger;
import org.slf4j.impl.StaticLoggerBinder;

public final class LogBinder extends StaticLoggerBinder.CustomLogger {

	final Logger2 logTarget;
	final int threshold;
	private final HashMap2 loggers;

	/** Installs a logger as the routing destination for ALL SLF4J logs. */
	public static void install() {
		// Threshold 20 means ToolLogger drops trace (0) and debug (10) calls.
		LogBinder binder = new LogBinder(Log.logger, 20);  // info level and above
		StaticLoggerBinder.initialize(binder);
	}

	private LogBinder(Logger2 logTarget, int threshold) {
		this.logTarget = logTarget;

		loggers = new HashMap2(64);
		this.threshold = threshold;
	}

	/**
	 * Synchronized so concurrent lookups for one name share a single cached instance.
	 */
	public synchronized ToolLogger findLogger(String className) {
		ToolLogger logger = (ToolLogger)loggers.get(className);
		if (logger == null) {
			logger = new ToolLogger(this, className);
			loggers.put(className, logger);
		}
		return logger;
	}

	@Override
	public Logger getLogger(String name) {
		return this.findLogger(name);
	}

}
