package com.elvovex.lib.ui.layout2;

/**
 * The selector of the layout.
 */
public interface LayoutSelector extends com.elvovex.lib.ui.toolkit.RichModel {
	
	/**
	 * Called on selection.
	 */
	public void onSelect();
	
}
