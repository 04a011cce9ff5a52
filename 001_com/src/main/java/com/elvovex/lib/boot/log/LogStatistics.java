/*
 * Static accessors that keep the LogCounter in one ContextValue holder; getCounter casts whatever
 * value the holder returns to LogCounter.
 */
package com.elvovex.lib.boot.log;

import com.elvovex.lib.boot.refs.ContextValue;
import com.elvovex.lib.boot.core.util.refs.Reference;

/**
 * A context value for the log statistics.
 */
public final class LogStatistics implements Reference {

    private static final ContextValue holder = ContextValue.create();

    public static LogCounter getCounter() {
        return (LogCounter) holder.getValue();
    }

    public static void setCounter(LogCounter value) {
        holder.setValue(value);
    }

}
