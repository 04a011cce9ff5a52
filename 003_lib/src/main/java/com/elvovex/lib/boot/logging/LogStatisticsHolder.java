/*
 * Holds one shared LogStatistics instance in a static ValueHolder. The getter returns whatever was
 * last set, cast back to LogStatistics.
 */
package com.elvovex.lib.boot.logging;

import com.elvovex.lib.boot.lifecycle.Marker;
import com.elvovex.lib.boot.lifecycle.ValueHolder;

public final class LogStatisticsHolder implements Marker {

	private static final ValueHolder registry = ValueHolder.create();

	public static LogStatistics getLogStatistics() {
		return (LogStatistics)registry.get();
	}

	public static void setLogStatistics(LogStatistics logStatistics) {
		registry.set(logStatistics);
	}

}
