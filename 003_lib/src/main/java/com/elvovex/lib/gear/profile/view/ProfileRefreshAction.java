package com.elvovex.lib.gear.profile.view;

/**
 * Lets the profile view tell its host that edits are pending so the host can enable its apply
 * action.
 */
public interface ProfileRefreshAction {

	/**
	 * Called to indicate to the user that has a change and can be applied. 
	 */
	void highlight();	
}
