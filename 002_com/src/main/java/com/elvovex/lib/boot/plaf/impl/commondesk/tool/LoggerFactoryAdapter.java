package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.log.Logger2;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.impl.StaticLoggerBinder.CustomLogger;

/**
 * Creates SLF4J loggers that delegate all work to the given log. Loggers are
 * cached by name and only log messages at or above the given level.
 */
public final class LoggerFactoryAdapter extends CustomLogger {
	
	Logger2 target;
	int level;
	private Map loggers;
		
	/**
	 * The level uses LogAdapter's scale: 0 trace, 10 debug, 20 info, 30 warn, 40 error.
	 */
	public LoggerFactoryAdapter(Logger2 target, int level) {
		this.target = target;
		this.loggers = new HashMap(64);
		this.level = level;
	}
	
	/**
	 * Synchronized because the map is a plain HashMap; each name maps to exactly one adapter for
	 * the factory's lifetime.
	 */
	public synchronized LogAdapter getOrCreateLogger(final String name) {
		LogAdapter logger = (LogAdapter) loggers.get(name);
		if (logger == null) {
			logger = new LogAdapter(this, name);
			loggers.put(name, logger);
		}
		return logger;
    }
	
	public Logger getLogger(final String name) {		
		return getOrCreateLogger(name);
	}

}
