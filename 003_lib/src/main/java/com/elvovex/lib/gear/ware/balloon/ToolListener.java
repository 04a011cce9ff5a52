/*
 * Listener with the same two notifications as ToolCallback: onStart and onStop.
 */
package com.elvovex.lib.gear.ware.balloon;

public interface ToolListener {
	
	public abstract void onStart();

	public abstract void onStop();

}
