package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Abstract color chooser; concrete choosers are created through the factory registered under
 * FACTORY.
 */
public abstract class ColorChooserBase extends ViewHost {
	
	/**
	 * Factory type for this view.
	 */
	public static final ViewKey FACTORY = new ColorChooserDescriptor();
	
	protected ColorChooserBase(ViewCache cache) {
		super(cache);
	}

	/**
	 * Set the color change listener, which will be notified when a new color got selected by the user.
	 * @param listener the listener to set or null to disable notification to any.
	 */
	public abstract void setColorListener(ColorSelectionListener listener);

	/**
	 * Select a color.
	 * @param color the ARGB color value.
	 */
	public abstract void setColor(int color);
	
	/**
	 * Set whether or not a transparent color selection (8-digit hex code) is allowed.
	 * If transparency is not allowed, then any transparent color is converted to the opaque (6-digit hex code) equivalent.
	 */
	public abstract void setTransparent(boolean transparent);
	
	/**
	 * Set the grid for this tile grid.
	 * @param grid the grid of values. A zero value is not selectable/empty.
	 */
	public abstract void setGrid(int[][] grid);


	/**
	 * The color currently chosen (ARGB).
	 */
	public abstract int getColor();
}
