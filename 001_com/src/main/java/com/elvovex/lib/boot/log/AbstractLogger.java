/*
 * Routes every level-specific call of Logger2 into the single write(level, message, throwable)
 * that subclasses supply. debug, info, warn and error map to D, I, W and E, and the variants
 * without a throwable pass null. These methods are final, so a subclass changes behaviour only
 * through write.
 */
package com.elvovex.lib.boot.log;

/**
 * Skeleton implementation of a logger.
 */
public abstract class AbstractLogger implements Logger2 {
	
	public final void log(LogLevel level, String message) {
		write(level, message, null);
	}

    @Override
    public final void debug(String message) {
   		log(LogLevel.D, message);
    }
    
    @Override
    public final void debug(String message, Throwable t) {
   		write(LogLevel.D, message, t);
    }
    
    @Override
    public final void info(String message) {
   		log(LogLevel.I, message);
    }
    
    @Override
    public final void info(String message, Throwable t) {
   		write(LogLevel.I, message, t);
    }
    
    @Override
    public final void warn(String message) {
   		log(LogLevel.W, message);
    }

    @Override
    public final void warn(String message, Throwable t) {
   		write(LogLevel.W, message, t);
    }

    @Override
    public final void error(String message) {
   		log(LogLevel.E, message);
    }

    @Override
    public final void error(String message, Throwable t) {
   		write(LogLevel.E, message, t);
    }

}
