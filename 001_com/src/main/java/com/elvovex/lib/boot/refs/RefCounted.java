package com.elvovex.lib.boot.refs;

/**
 * Reference counting interface. By default the reference count is initialized to 1. An object
 * should only be disposed then the reference count turns to zero. Objects can acquire and release
 * any number of times.
 */
public interface RefCounted extends Releasable {

	/**
	 * Adds one reference; each call must be matched by a later release() so the count can reach
	 * zero.
	 */
	public void acquire();

	/**
	 * Releases one. If after releasing the reference count is zero then the object should be disposed.
	 */
	@Override
	public void release();
	
}
