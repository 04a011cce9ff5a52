package com.elvovex.lib.ui.control;

/**
 * Receives a pair of whole numbers (x, y) once they are set; the coordinate offset input hands
 * its entered offset on so.
 */
public interface ResizeListener {

	/**
	 * Called with the new x and y.
	 */
	public void onResize(int x, int y);

}
