package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Abstract tile grid view; concrete grids are created through the factory registered under
 * FACTORY.
 */
public abstract class TileGridBase extends ViewHost {
	
	/**
	 * Factory type for this view.
	 */
	public static final ViewKey FACTORY = new TileGridDescriptor();
	
	protected TileGridBase(ViewCache cache) {
		super(cache);
	}

	/**
	 * Set the color selection listener for this tile grid control.
	 * @param listener the listener to set or null to disable notification.
	 */
	public abstract void setSelectionListener(TileSelectionListener listener);
	
	/**
	 * Set the currently assigned color value.
	 * @param value the value or 0 if unassigned.
	 */
	public abstract void setLastValue(int value);
	
	/**
	 * Set the grid for this tile grid.
	 * @param grid the grid of values. A zero value is not selectable/empty.
	 */
	public abstract void setGrid(int[][] grid);
	
}
