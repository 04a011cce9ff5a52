/*
 * Holds the current memory log in a ContextValue created once when the class loads; setInstance
 * replaces the value and getInstance casts it back to MemoryLog.
 */
package com.elvovex.lib.boot.log;

import com.elvovex.lib.boot.lifecycle.Marker;
import com.elvovex.lib.boot.refs.ContextValue;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.logging.MemoryLog;

/**
 * Mutable holder for memory logger object.
 */
public final class MemoryLoggerHolder implements Marker {

	private static final ContextValue holder = ContextValue.create();
	
	public static MemoryLog getInstance() {
		return (MemoryLog)holder.getValue();
	}

	public static void setInstance(MemoryLog instance) {
		holder.setValue(instance);
	}
	
}
