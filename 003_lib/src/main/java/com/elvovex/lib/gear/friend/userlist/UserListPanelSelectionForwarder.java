/*
 * Passes page selections to the panel's current handler and drops them while no handler is set.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.gear.account.UserId;

class UserListPanelSelectionForwarder implements UserSelectionListener {

	private final UserListPanel panel;
	
	UserListPanelSelectionForwarder(UserListPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void select(UserId user) {
		if (panel.handler != null) {
			panel.handler.onSelect(user);
		}
	}

}
