/*
 * Presenter action that reports the panel's current user, possibly null, to its ProfileListener,
 * doing nothing when none is set.
 */
package com.elvovex.lib.gear.profile.view;

class UserInfoRefreshListener implements ProfileAction2 {

	final UserInfoPanel panel;

	UserInfoRefreshListener(UserInfoPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void run() {
		if (this.panel.listener != null) this.panel.listener.onProfile(this.panel.getUser());
	}

}
