/*
 * Passes a log call on to one target only when the call's level ordinal is at or above the minimum
 * level. The one-argument constructor sets that minimum to LogLevel.D.
 */
package com.elvovex.lib.boot.logging;

public class LevelFilterLog extends AbstractLogger {

	private final Logger2 target;
	private LogLevel minLevel;
	
	public LevelFilterLog(Logger2 target) {
		this(target, LogLevel.D);
	}
	
	public LevelFilterLog(Logger2 target, LogLevel minLevel) {
		this.target = target;
		this.minLevel = minLevel;
	}
	
	@Override
	public void log(LogLevel level, Throwable exception, String text, Object details, Object extra) {
		// A null minimum level blocks every message.
		if ((minLevel != null) && (level.ordinal() >= minLevel.ordinal())) {
			target.log(level, exception, text, details, extra);
		}
	}

}
