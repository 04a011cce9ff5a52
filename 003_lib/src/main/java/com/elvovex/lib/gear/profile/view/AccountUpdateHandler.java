package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

/**
 * Receives selection and done events from the account update panel.
 */
public interface AccountUpdateHandler {

	/**
	 * Select this user.
	 */
	public void onSelected(UserId user);	
	
	/**
	 * Called when done.
	 */
	public void onDone();
	
}
