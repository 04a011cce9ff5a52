package com.elvovex.lib.app.clipboard;

/**
 * Listener for tile selections.
 */
public interface TileSelectionListener {
	
	/**
	 * Called with a non-zero value once a press is released over a cell.
	 */
	public void onSelect(int value);

}
