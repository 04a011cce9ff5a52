package com.elvovex.lib.ui.layout2;

/**
 * A stage for a bar; it adds nothing to its stage listener.
 */
public interface ScreenBar extends Stage {

	// defined by superclass only
	
}
