package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.settings.ChatManager;

/**
 * Message button of the profile page: opens a private chat of the current user with the viewed
 * profile's user.
 */
class SendOptionsPrompt extends HandleAdapter {

	final ProfilePage owner;
	final Handle button;
	final UserId currentUser;

	SendOptionsPrompt(ProfilePage profilePage, Handle button, UserId currentUser) {
		this.owner = profilePage;
		this.button = button;
		this.currentUser = currentUser;
	}

	@Override
	public void start() {
		ChatManager.openPeer(this.currentUser, this.owner.user);
	}

}
