package com.elvovex.lib.ui.layout;

/**
 * Listener notified when the padding of a {@link ProcessedLayout} changes.
 */
public interface BoundsListener {

	/**
	 * Invoked after left, right, top and or bottom padding has changed.
	 * 
	 * @param left new left padding
	 * @param right new right padding
	 * @param top new top padding
	 * @param bottom new bottom padding
	 */
	public void onBoundsChanged(int left, int right, int top, int bottom);

	
	
	
}
