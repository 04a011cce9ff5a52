package com.elvovex.lib.ui.layout2;

/**
 * The layout at the header of the toolbar.
 */
public interface ToolbarSlot extends Layout {
	
	// defined by superclass
	
}
