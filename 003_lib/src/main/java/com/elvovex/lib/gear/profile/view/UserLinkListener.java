/*
 * Told when the link button fires, with no details of the action.
 */
package com.elvovex.lib.gear.profile.view;

public interface UserLinkListener {

	public void onClicked();
	
}
