package com.elvovex.lib.boot.log;

import com.elvovex.lib.boot.core.app.refs.ContextHolder;
import com.elvovex.lib.boot.refs.ContextValue;

/**
 * Mutable holder for memory logger object.
 */
public final class MemoryLoggerHolder implements ContextHolder {

	/**
	 * The value is per context rather than a plain static, and it is null until Log.initialize
	 * sets it.
	 */
	private static final ContextValue holder = ContextValue.create();
	
	public static MemoryLogger getInstance() {
		return (MemoryLogger)holder.getValue();
	}

	public static void setInstance(MemoryLogger instance) {
		holder.setValue(instance);
	}
	
}
