package com.elvovex.lib.boot.log;

import com.elvovex.lib.util.List2;

/**
 * Logger that logs to one or multiple loggers at a time.
 */
public class MultiHandler extends AbstractLogger {

    private final List2 targets;

    /**
     * Creates an empty multi-handler that can write to multiple handlers.
     */
    public MultiHandler() {
        this.targets = new List2(4);
    }

    /**
     * Creates a multi-handler that can write to multiple handlers.
     *
     * @param loggers Array of target Loggers
     */
    public MultiHandler(Logger2... loggers) {
        // The targets are copied from the array, so later changes to that array have no effect.
        this.targets = new List2(loggers.length);
        for (int i = 0; i < loggers.length; i++) {
            targets.add(loggers[i]);
        }
    }

    @Override
    public void write(LogLevel level, String message, Throwable error) {
        // Targets are written in order. An exception in one skips the rest.
        for (int i = 0; i < targets.size(); i++) {
            Logger2 target = (Logger2) targets.get(i);
            target.write(level, message, error);
        }
    }

}
