/*
 * Roster listener for group profiles: a changed user hides the owning page's busy view and opens
 * that user's profile window, while a refresh closes the chat through ChatManager.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.settings.ChatManager;
import com.elvovex.lib.gear.account.UserId;

class FriendProfileCallback implements RosterEventListener {

	final ProfilePage owner;
	
	FriendProfileCallback(ProfilePage profilePage) {
		this.owner = profilePage;
	}

	@Override
	public void onUserChanged(UserId user) {
		this.owner.loader.hide();
		ProfileWindow.show(this.owner.session, user);
	}
	
	@Override
	public void onRefresh() {
		ChatManager.closeChat();
	}
	
}
