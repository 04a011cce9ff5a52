/*
 * Forwards selections from the list presenter to the view's removal listener as onRemove calls,
 * and drops them when no listener is set.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

class UserListViewListener implements UserSelectionListener {

	final UserListView owner;
	
	UserListViewListener(UserListView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect(UserId user) {
		if (owner.listener != null) {
			owner.listener.onRemove(user);
		}
	}

}
