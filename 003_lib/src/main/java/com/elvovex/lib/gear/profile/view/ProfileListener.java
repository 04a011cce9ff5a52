package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

/**
 * Listener for the user profile.
 */
public interface ProfileListener {
	
	/**
	 * Called with the id of the user whose profile is requested.
	 */
	public void onProfile(UserId id);

}
