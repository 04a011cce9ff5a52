/*
 * Receives the result page's state: setLoading gets the batch's OK flag after the pages are built,
 * and reset follows the close button.
 */
package com.elvovex.lib.gear.ware.result.paging;

public interface ResultListener {
	public void setLoading(boolean value);
	public void reset();
}
