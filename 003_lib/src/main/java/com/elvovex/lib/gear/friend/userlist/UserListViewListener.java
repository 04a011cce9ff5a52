/*
 * Runs the view's current Action on each panel refresh, and does nothing when none is set.
 */
package com.elvovex.lib.gear.friend.userlist;

class UserListViewListener implements RefreshListener {

	private final UserListView view;
	
	UserListViewListener(UserListView view) {
		this.view = view;
	}
	
	@Override
	public void onRefresh() {
		if (view.listener != null) {
			view.listener.run();
		}
	}

}
