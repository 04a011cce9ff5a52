package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

/**
 * Receives user selection and completion events.
 */
public interface AccountEventHandler {

	/**
	 * Select this user.
	 */
	public void onSelected(UserId user);
	
	/**
	 * Called when done.
	 */
	public void onDone();

}
