package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.base.ui.widget.control.basic.ButtonListener;

/**
 * Forwards a button press as refresh(); the view's listener must be set before the button is
 * pressed.
 */
class UserListRefreshAction extends ButtonListener {

	final UserListView2 view;

	UserListRefreshAction(UserListView2 view) {
		this.view = view;
	}

	@Override
	public void start() {
		this.view.listener.refresh();
	}

}
