package com.elvovex.lib.gear.community;

import com.elvovex.lib.gear.account.UserId;

/**
 * Signals when a user is changed in the user panel.
 */
public interface UserChangeListener {
	/**
	 * Called with the user that changed in the user panel.
	 */
	public void onUserChanged(UserId user);
}
