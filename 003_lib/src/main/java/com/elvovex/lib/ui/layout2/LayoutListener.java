package com.elvovex.lib.ui.layout2;

/**
 * The listener for the layout.
 */
public interface LayoutListener extends com.elvovex.lib.ui.toolkit.IndexedModel {
	
	/**
	 * Called on change.
	 */
	public void onChange();

}
