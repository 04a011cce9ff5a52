/*
 * Notified by UsernameEditDialog when its editor reports completion.
 */
package com.elvovex.lib.gear.profile.view;

public interface EditDoneListener {

	public void onDone();

}
