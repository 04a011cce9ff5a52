/*
 * Receives a toggle's press start, press end and cancel notifications.
 */
package com.elvovex.lib.app.ui.dropdown;

public interface ToggleListener {
	
	public void onToggle(boolean push);
	
	public void onReset();

}
