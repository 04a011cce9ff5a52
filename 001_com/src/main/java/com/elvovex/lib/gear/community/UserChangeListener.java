package com.elvovex.lib.gear.community;

import com.elvovex.lib.gear.account.GearConfig;

/**
 * Signals when a user is changed in the user panel.
 */
public interface UserChangeListener {
	/**
	 * Called with the user that changed in the user panel.
	 */
	public void onUserChanged(GearConfig user);
}
