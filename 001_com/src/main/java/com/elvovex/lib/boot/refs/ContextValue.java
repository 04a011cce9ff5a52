package com.elvovex.lib.boot.refs;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.plaf.Platform;
import com.elvovex.lib.shared.data.util.PlatformValues;

/**
 * A simple rendezvous point to store objects. Values are stored per platform while the boot
 * settings are active, otherwise in a single field.
 */
public final class ContextValue {
	
	/**
	 * Value used while no platform is active. Values per platform are kept in the cache;
	 * synchronization is done per object.
	 */
	private Object value;
	private final PlatformValues cache = new PlatformValues(4);
	private final Object lock = new Object();

	private ContextValue() {		
	}
	
	/**
	 * Creates a new instance with empty value.
	 * @return the instance
	 */
	static public ContextValue create() {
		return new ContextValue();
	}

	/**
	 * Returns the value of the current platform while boot settings are active, null if none was
	 * stored for it.
	 */
	public Object getValue() {
		// active machine and platform?
		if (BootController.isActive()) {
			Platform platform = BootController.getPlaf();
			synchronized(lock) {
				// The cache is shared across platforms, so reads and writes go through the same
				// lock.
				return cache.get(platform);
			}
		} else {	
			return this.value;
		}
	}
	
	public void setValue(Object value) {
		// active machine and platform?
		if (BootController.isActive()) {
			Platform platform = BootController.getPlaf();
			synchronized(lock) {
				// Null removes the platform's entry rather than storing null, so the cache keeps
				// only set values.
				if (value == null) {
					cache.remove(platform);
				} else {
					cache.put(platform, value);
				}
			}
		} else {
			// Without active boot settings the single field is written unsynchronized and shared
			// by all callers.
			this.value = value;
		}
	}
	
}
