package com.elvovex.lib.boot.refs;

/**
 * Disposable interface. Same as release() but for disposal.
 */
public interface Disposable {
	
	/* Disposes of an object.
	 */
	public void dispose();

}
