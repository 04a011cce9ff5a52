/*
 * When a user is picked in the relations dialog, forwards it to the panel's handler and then
 * closes the panel's option menu.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;


class UserRelationsCallback implements com.elvovex.lib.gear.investigation.UserRelationsCallback {
		
	final UserRelationsAction action;
	
	UserRelationsCallback(UserRelationsAction action) {
		this.action = action;
	}

	@Override
	public void onSelected(UserId user) {
		action.owner.listener.onSelected(user);
		action.owner.tabs.close();
	}
	
}
