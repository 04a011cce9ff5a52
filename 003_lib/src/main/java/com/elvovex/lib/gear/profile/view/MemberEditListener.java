/*
 * Passes profile events from the member's info panel to the edit panel's RosterListener as a user
 * removal.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

class MemberEditListener implements ProfileListener {

	final MemberEditPanel owner;
	
	MemberEditListener(MemberEditPanel panel) {
		this.owner = panel;
	}

	@Override
	public void onProfile(UserId user) {
		owner.listener.onUserRemoved(user);
	}

}
