package com.elvovex.lib.ui.layout2;

/**
 * The footer item of the toolbar.
 */
public interface ToolbarItem extends com.elvovex.lib.ui.toolkit.ItemModel {
	
	// currently empty
	
}
