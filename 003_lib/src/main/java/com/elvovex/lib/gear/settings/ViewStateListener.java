/*
 * Callback that takes busy state changes and reset requests.
 */
package com.elvovex.lib.gear.settings;

public interface ViewStateListener {
	
	public void setBusy(boolean busy);
	public void reset();
	
}
