package com.elvovex.lib.ui.layout2;

/**
 * The menu item of the frame layout: the model of the menu's item row, a weighted linear layout.
 */
public interface FrameItem extends com.elvovex.lib.core.ui.toolkit.spec.WeightedSpec {

	/**
	 * Returns the size.
	 */
	public com.elvovex.lib.a.e.layout.Orientation getSize();
	
}
