package com.elvovex.lib.ui.layout2;

/**
 * The focus listener of the frame body.
 */
public interface FrameFocusListener extends com.elvovex.lib.ui.toolkit.RichModel {
	
	/**
	 * Called on change of focus.
	 */
	public void onFocus();
	
}
