/*
 * Callback from a list presenter naming the user id picked in a row.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

public interface UserSelectionListener {

	public void onSelect(UserId user);
	
}
