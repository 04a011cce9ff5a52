package com.elvovex.lib.ui.pan;

/**
 * Alternative way to get scroll updates via a viewport.
 * 
 */
public interface Viewport {
    
	/**
	 * Receives the visible window in content coordinates, along with the inner size.
	 */
	void setBounds(int x, int y, int width, int height);
	
}
