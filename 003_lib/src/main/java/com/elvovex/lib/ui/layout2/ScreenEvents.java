package com.elvovex.lib.ui.layout2;

/**
 * The events of the screen.
 */
public interface ScreenEvents extends com.elvovex.lib.ui.app.toolkit.api.EventModel {

	/**
	 * Called on an event.
	 */
	public void onEvent();
	
}
