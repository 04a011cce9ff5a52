package com.elvovex.lib.app.clipboard;

/**
 * Listener for receiving color selection.
 */
public interface ColorSelectionListener {
	
	/**
	 * Receives an ARGB color value.
	 */
	public void onColor(int color);

}
