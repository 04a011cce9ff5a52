package com.elvovex.lib.ui.layout2;

/**
 * A screen that additionally provides a detail state.
 */
public interface ScreenPanel extends Screen {

	/**
	 * Returns the detail state for this instance.
	 */
	public PanelState getDetail();
	
}
