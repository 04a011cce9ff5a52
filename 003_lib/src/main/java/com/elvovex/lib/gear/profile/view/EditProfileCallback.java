/*
 * Makes the group menu load its clan again once an edit is done.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

class EditProfileCallback implements EditDoneListener {

	final EditProfileAction owner;
	
	EditProfileCallback(EditProfileAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onDone() {
		// clear the member so setClan reloads it
		UserId clan = owner.owner.member;
		// If the clan was already null, setClan(null) sees no change and leaves the menu as it is.
		owner.owner.member = null;
		owner.owner.setClan(clan);
	}
}
