package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.settings.ChatManager;
import com.elvovex.lib.gear.account.UserId;

class MemberDismissListener implements RosterEventListener {

	final ClanMainPanel owner;
	
	MemberDismissListener(ClanMainPanel panel) {
		this.owner = panel;
	}

	/**
	 * Opens the profile of the changed user instead of editing anything.
	 */
	@Override
	public void onUserChanged(UserId user) {
		// opens the profile of the user
		ProfileWindow.show(owner.account, user);
	}

	/**
	 * A refresh closes the open chat.
	 */
	@Override
	public void onRefresh() {
		// close the current chat
		ChatManager.closeChat();
	}

}
