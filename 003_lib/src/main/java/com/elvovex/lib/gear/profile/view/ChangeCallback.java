/*
 * Completion callback an editor calls when editing ends; EditDoneBridge forwards it.
 */
package com.elvovex.lib.gear.profile.view;

public interface ChangeCallback {

	public void onDone();
	
}
