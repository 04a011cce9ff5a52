/*
 * Member handler for a user's team mandates panel: a removed member's profile window is opened
 * after hiding the owning page's busy view, and added members are ignored.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

class InviteCallback implements TeamMandatesHandler {

	final ProfilePage owner;

	InviteCallback(ProfilePage profilePage) {
		this.owner = profilePage;
	}

	@Override
	public void onMemberAdded(UserId member) {
	}

	@Override
	public void onMemberRemoved(UserId member) {
		this.owner.loader.hide();
		ProfileWindow.show(this.owner.session, member);
	}
	
}
