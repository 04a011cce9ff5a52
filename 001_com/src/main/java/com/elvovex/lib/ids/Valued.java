package com.elvovex.lib.ids;

/**
 * An interface for valued container values.
 */
public interface Valued {
	
	/**
	 * Key returns its wrapped comparable here.
	 */
	public Object getValue();
	

}
