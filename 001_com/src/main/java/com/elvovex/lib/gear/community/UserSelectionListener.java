package com.elvovex.lib.gear.community;

import com.elvovex.lib.gear.account.UserId;

/**
 * Signals when a user is selected in the user panel.
 */
public interface UserSelectionListener {
	
	/**
	 * Called with the user selected in the user panel.
	 */
	public void onUserSelected(UserId user);

}
