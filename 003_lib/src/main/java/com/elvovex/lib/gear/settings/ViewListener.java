/*
 * A start and stop callback pair with the same shape as PartListener.
 */
package com.elvovex.lib.gear.settings;

public interface ViewListener {

	public void onStart();
	public void onStop();
	
}
