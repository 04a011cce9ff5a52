/*
 * Holds one shared MemoryLog instance in a static ValueHolder, so any caller can reach the same
 * in-memory log.
 */
package com.elvovex.lib.boot.logging;

import com.elvovex.lib.boot.lifecycle.Marker;
import com.elvovex.lib.boot.lifecycle.ValueHolder;

public final class MemoryLogHolder implements Marker {

	private static final ValueHolder registry = ValueHolder.create();

	public static MemoryLog getMemoryLog() {
		return (MemoryLog)registry.get();
	}

	public static void setMemoryLog(MemoryLog memoryLog) {
		registry.set(memoryLog);
	}

}
