package com.elvovex.lib.ui.layout2;

/**
 * The footer item of the toolbar: the model of the button row, a weighted linear layout.
 */
public interface ToolbarItem extends com.elvovex.lib.core.ui.toolkit.spec.WeightedSpec {
	
	// currently empty
	
}
