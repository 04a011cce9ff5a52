package com.elvovex.lib.ui.layout;

/**
 * A listener for the end of transition.
 * 
 */
public interface TransitionListener {

	/**
	 * Called when the transition ended.
	 * @param visible true if a child is visible, false if none.
	 */
	public void onTransitionDone(boolean visible);

}
