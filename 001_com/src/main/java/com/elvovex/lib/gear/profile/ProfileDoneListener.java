/*
 * Signals that a field in the profile form was edited.
 */
package com.elvovex.lib.gear.profile;

public interface ProfileDoneListener {

	public void onDone();
	
}
