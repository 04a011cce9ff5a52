/*
 * Events from the user list view: a member added, a refresh request, a member removed.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

public interface UserListListener {

	public void onMemberAdded(UserId user);
	public void refresh();
	public void onMemberRemoved(UserId user);
	
}
