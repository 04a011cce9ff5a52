package com.elvovex.lib.ui.layout2;

/**
 * The events of the screen.
 */
public interface ScreenEvents extends com.elvovex.lib.core.gui.toolkit.api.Grouping {

	/**
	 * Called on an event.
	 */
	public void onEvent();
	
}
