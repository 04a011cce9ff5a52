/*
 * Handle listener that turns a press start into a refresh call on the list view's listener, which
 * must be set before the handle is pressed.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class UserListRefreshAction extends HandleAdapter {

	final UserListView2 view;

	UserListRefreshAction(UserListView2 view) {
		this.view = view;
	}

	@Override
	public void start() {
		this.view.listener.refresh();
	}

}
