/*
 * Receives a handle's press start, press end and cancel notifications.
 */
package com.elvovex.lib.app.ui.dropdown;

public interface HandleListener {

	public void onPull(boolean push, boolean returnable);
	
	public void onReset();

}
