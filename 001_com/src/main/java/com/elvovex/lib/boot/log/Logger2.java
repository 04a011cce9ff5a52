/*
 * Logging contract with a general write entry plus debug, info, warn and error, each with and
 * without a throwable; AbstractLogger funnels all of them into write.
 */
package com.elvovex.lib.boot.log;

/**
 * Interface to logging with four levels and throwable support.
 */
public interface Logger2 {

	/**
	 * Shared instance that discards every message, for places that need a logger but want no
	 * output.
	 */
	public static final Logger2 NULL_LOGGER = new NullLogger();
	
	public abstract void write(LogLevel level, String message, Throwable t);

    public abstract void debug(String message);
    
    public abstract void debug(String message, Throwable t);
    
    public abstract void info(String message);
    
    public abstract void info(String message, Throwable t);
    
    public abstract void warn(String message);

    public abstract void warn(String message, Throwable t);

    public abstract void error(String message);

    public abstract void error(String message, Throwable t);

}
