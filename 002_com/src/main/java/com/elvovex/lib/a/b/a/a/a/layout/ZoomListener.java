package com.elvovex.lib.a.b.a.a.a.layout;

/**
 * A listener for handling of zoom changes in the ZoomPanel.
 */
public interface ZoomListener {

	/**
	 * Called with the clamped zoom, only when it actually changes.
	 */
	public void onZoomChanged(float zoom);
	
}
