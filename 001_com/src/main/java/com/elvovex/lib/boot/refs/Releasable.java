package com.elvovex.lib.boot.refs;

/**
 * Interface for releasing a resource.
 */
public interface Releasable {
	
	/**
	 * Release resources and dispose of an object.
	 */
	public void release();
	
}
