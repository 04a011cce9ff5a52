package com.elvovex.lib.app.clipboard;

/**
 * Listener for TileGrid value selections.
 */
public interface ValueChangeListener2 {
	
	/**
	 * Receives the color value chosen through a TileGridPanel.
	 */
	public void onValue(int color);

}
