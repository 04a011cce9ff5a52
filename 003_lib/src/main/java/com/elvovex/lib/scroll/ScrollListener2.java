/*
 * Callback that receives a viewport's visible origin and size after each scroll offset update.
 */
package com.elvovex.lib.scroll;

public interface ScrollListener2 
{
	/**
	 * x and y are the child's position, negated.
	 */
	void onViewportChanged(int x, int y, int width, int height);
}
