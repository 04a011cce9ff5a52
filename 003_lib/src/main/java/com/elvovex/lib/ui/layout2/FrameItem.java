package com.elvovex.lib.ui.layout2;

/**
 * The menu item of the frame layout.
 */
public interface FrameItem extends com.elvovex.lib.ui.toolkit.ItemModel {

	/**
	 * Returns the size.
	 */
	public com.elvovex.lib.a.e.layout.Orientation getSize();
	
}
