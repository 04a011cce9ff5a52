package com.elvovex.lib.ui.layout2;

/**
 * The layout placed at the top of a layout.
 */
public interface LayoutSlot extends Layout {
	
	// defined by superclass
	
}
