package com.elvovex.lib.ui.layout;

/**
 * A listener for zoom changes.
 * 
 */
public interface ZoomListener {

	/**
	 * Called when the zoom changed.
	 * @param zoom the new zoom.
	 */
	public void onZoomChanged(float zoom);

}
