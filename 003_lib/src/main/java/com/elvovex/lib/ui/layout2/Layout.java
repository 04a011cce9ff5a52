package com.elvovex.lib.ui.layout2;

/**
 * The layout consists of the elements at its top, bottom, left and right.
 */
public interface Layout extends com.elvovex.lib.ui.layout2.Frame {
	
	/**
	 * Returns the element at the top.
	 */
	public LayoutSlot getTop();
	
	/**
	 * Returns the element at the bottom.
	 */
	public LayoutSelector getBottom();
	
	/**
	 * Returns the element at the left.
	 */
	public LayoutItem getLeft();
	
	/**
	 * Returns the element at the right.
	 */
	public LayoutListener getRight();
	
}
