/*
 * Interface with two callbacks, onStart and onStop.
 */
package com.elvovex.lib.gear.ware.balloon;

public interface ToolCallback {

	public abstract void onStart();

	public abstract void onStop();

}
