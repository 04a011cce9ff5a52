package com.elvovex.lib.ui.layout2;

/**
 * The listener for the content of the toolbar.
 */
public interface ToolbarListener extends com.elvovex.lib.ui.toolkit.IndexedModel {
	
	/**
	 * Called on resize.
	 */
	public void onResize();
	
}
