package com.elvovex.lib.ui.layout2;

/**
 * The screen is a stage that additionally provides events and state.
 */
public interface Screen extends Stage {

	/**
	 * Returns the events for this instance.
	 */
	public ScreenEvents getEntries();
	
	/**
	 * Returns the desk (aka state) for this instance.
	 */
	public ScreenState getDesk();
	
}
