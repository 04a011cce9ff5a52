/*
 * Passes entries to a wrapped target only when their level is at or above a minimum, compared by
 * enum declaration order; the one-argument constructor uses D.
 */
package com.elvovex.lib.boot.log;

/**
 * Log target for filtering based on log level. 
 */
public class LevelFilterLogger extends AbstractLogger {

  private Logger2 target;
  private Level minLevel;
  
  public LevelFilterLogger(Logger2 target) {
  	this(target, Level.D);
  }

  public LevelFilterLogger(Logger2 target, Level minLevel) {
    this.target = target;
    this.minLevel = minLevel;
  }

	@Override
	public void log(Level level, String message, Throwable t) {
		// A null minimum drops every entry.
		if (minLevel != null && level.ordinal() >= minLevel.ordinal()) {
			target.log(level, message, t);
		}
	}
  
}
