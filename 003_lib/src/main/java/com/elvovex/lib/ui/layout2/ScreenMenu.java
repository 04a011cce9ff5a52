package com.elvovex.lib.ui.layout2;

/**
 * A screen that adds nothing to the events and desk state.
 */
public interface ScreenMenu extends Screen {

	// defined by superclass only
	
}
