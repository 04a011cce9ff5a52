package com.elvovex.lib.ui.layout2;

/**
 * The frame click listener for listening on clicks.
 */
public interface FrameListener extends com.elvovex.lib.ui.toolkit.IndexedModel {
	
	/**
	 * Called on click.
	 */
	public void onClick();

}
