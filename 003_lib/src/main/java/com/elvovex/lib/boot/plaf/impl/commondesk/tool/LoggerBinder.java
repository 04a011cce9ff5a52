/*
 * Connects SLF4J to the boot logger. initialize registers one binder that wraps the default
 * Logger2 with threshold 20. Each SLF4J getLogger call goes through createLogger, which hands out
 * one ToolLogger per name.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.logging.Logger2;
import com.elvovex.lib.collection.OrderedMap;
import org.slf4j.Logger;
import org.slf4j.impl.StaticLoggerBinder;

/**
 * Binds SLF4J logging to the boot logging framework.
 */
public final class LoggerBinder extends StaticLoggerBinder.CustomLogger {

	final Logger2 logger;
	final int level;

    public static void initialize() {
    	// log level 20 = info
    	StaticLoggerBinder.initialize(new LoggerBinder(Log.defaultLogger, 20));
    }

    private LoggerBinder(Logger2 logger, int level) {
		this.logger = logger;
		this.loggers = new OrderedMap<String, ToolLogger>(64);
		this.level = level;
	}
    
    private final OrderedMap<String, ToolLogger> loggers;
	
	/**
	 * Synchronized, so concurrent requests for one name get a single cached ToolLogger. Every
	 * ToolLogger reads this binder's logger and level on each call, so they all share one
	 * threshold.
	 */
	public synchronized ToolLogger createLogger(String name) {
		ToolLogger logger = loggers.get(name); // cache loggers by name
		if (logger == null) {
		    // create new one...
		    logger = new ToolLogger(this, name);
		    
		    // add to factory
			loggers.put(name, logger);
		}
		return logger;
    }

    @Override
    public Logger getLogger(String name) {
        return createLogger(name);
    }

}
