package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

/**
 * Opens the profile of a selected member.
 */
class GroupMemberListener implements UserRemovalListener {

	final ClanMainPanel owner;
	
	GroupMemberListener(ClanMainPanel panel) {
		this.owner = panel;
	}

	/**
	 * Despite the listener's name, this opens the member's profile instead of removing anyone.
	 */
	@Override
	public void onRemove(UserId user) {
		// show the profile
		ProfileWindow.show(owner.account, user);
	}

}
