/*
 * Passes the mandates panel's member added and removed events straight to the list view's
 * listener, which must already be set when the panel fires them.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

class UserListSelectionHandler implements TeamMandatesHandler {

	final UserListView2 view;

	UserListSelectionHandler(UserListView2 view) {
		this.view = view;
	}

	@Override
	public void onMemberAdded(UserId user) {
		this.view.listener.onMemberAdded(user);
	}

	@Override
	public void onMemberRemoved(UserId user) {
		this.view.listener.onMemberRemoved(user);
	}

}
