package com.elvovex.lib.ui.layout2;

/**
 * The screen state (aka desk) documents the state
 * associated with the screen.
 */
public interface ScreenState extends com.elvovex.lib.app.ui.toolkit.spi.view.HandleView {

	// defined by superclass
	
}
