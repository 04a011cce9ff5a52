package com.elvovex.lib.a.b.a.a.a.layout;

/**
 * Callback for TransitionLayout once a transition has ended.
 */
public interface TransitionListener {

	/**
	 * Fired when a transition has completed. 
	 */
	public void onChange(boolean hasChild);
	
}
