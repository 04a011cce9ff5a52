/*
 * Callback that a UserListView's owner sets to be told which user id was picked.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

public interface UserRemovalListener {

	public void onRemove(UserId user);
	
}
