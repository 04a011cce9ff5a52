package com.elvovex.lib.ui.layout2;

/**
 * A layout item provides a position.
 */
public interface LayoutItem extends com.elvovex.lib.ui.toolkit.ItemModel {

	/**
	 * Returns the position for this instance.
	 */
	public com.elvovex.lib.a.e.layout.Orientation getPosition();
	
}
