package com.elvovex.lib.core.data;

import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.boot.io.base.Callback;

/**
 * Result callback that stores the outcome. Use when result must be returned in a method.
 */
public final class BlockingResult extends Callback {

	private Object value;
	private boolean ready;
	private Exception error;
	
	private BlockingResult() {
		this.reset();
	}
	
	public static BlockingResult create() {
		return new BlockingResult();
	}
	
	/**
	 * Clears the result so the object can be reused for another call.
	 */
	public void reset() {
		this.value = null;
		this.ready = false;
		this.error = null;
	}
	
	public synchronized Object get() {
		// return result...
		if (this.ready) {
			if (error != null) {
				// The stored exception is rethrown as is, checked or not, without wrapping.
				throw BlockingResult.<RuntimeException>sneakyThrow(error);
			} else {
				return this.value;
			}
		} else {
			// Callers must wait for a result first; an early get throws rather than blocks.
			throw BlockingResult.<RuntimeException>sneakyThrow(new IoException("Value not ready."));
		}
	}
	
	@Override
	public synchronized void onResult(Object value) {
		// set result...
		if (this.ready) {
			// report coding error...
			throw new BootException2("Coding error: value already obtained.");
		}
		
		this.ready = true;
		this.value = value;
	}
	
	@Override
	public synchronized void onError(Exception e) {
		// set result...
		if (this.ready) {
			// report coding error...
			throw new BootException2("Coding error: value already obtained.");
		}
		
		this.ready = true;
		this.error = e;
	}

	// rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure makes the cast unchecked, letting a checked exception escape undeclared.
		throw (T) thrown;
	}
	
}
