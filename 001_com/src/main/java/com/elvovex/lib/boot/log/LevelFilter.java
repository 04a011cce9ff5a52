/*
 * Logger that forwards a message and its error to the target only when the level is at least
 * minLevel; the one-argument constructor uses DEBUG.
 */
package com.elvovex.lib.boot.log;
import com.elvovex.lib.boot.logging.AbstractLogger;
import com.elvovex.lib.boot.logging.LogLevel;
import com.elvovex.lib.boot.logging.Logger2;

/**
 * Filters out any log levels below set filter level.
 */
public class LevelFilter extends AbstractLogger {

    private final Logger2 target;
    private LogLevel minLevel;

    public LevelFilter(Logger2 target) {
        this(target, LogLevel.DEBUG);
    }

    public LevelFilter(Logger2 target, LogLevel minLevel) {
        this.target = target;
        this.minLevel = minLevel;
    }

    @Override
    public void log(LogLevel level, String message, Throwable error) {
        // Levels compare by enum ordinal; a null minLevel drops every message.
        if (minLevel != null && (level.ordinal() >= minLevel.ordinal())) {
            target.record(level, message, error);
        }
    }

}
