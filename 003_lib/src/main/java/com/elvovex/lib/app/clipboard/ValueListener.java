package com.elvovex.lib.app.clipboard;

/**
 * Listener for tile selections.
 */
public interface ValueListener {
	
	/**
	 * Receives the selected tile value, which is never 0 when it comes from a grid selection.
	 */
	public void onValue(int color);

}
