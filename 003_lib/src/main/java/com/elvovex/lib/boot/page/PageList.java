/*
 * Indexed collection of page sources, read by row, with a count.
 */
package com.elvovex.lib.boot.page;

public interface PageList {

	public Pages getPage(int row);
	
	public int size();
	
}
