package com.elvovex.lib.ui.layout2;

/**
 * A layout item provides a position; it is the model of a popup menu's item row, a weighted linear
 * layout.
 */
public interface LayoutItem extends com.elvovex.lib.core.ui.toolkit.spec.WeightedSpec {

	/**
	 * Returns the position for this instance.
	 */
	public com.elvovex.lib.a.e.layout.Orientation getPosition();
	
}
