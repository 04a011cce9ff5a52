package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.award.ui.AwardChanger;

/**
 * Opens the award changer for the panel's current user, keyed by getKey5().
 */
class AwardsAction extends HandleAdapter {
	
	final UserAdminPanel owner;
	
	AwardsAction(UserAdminPanel owner) {
		this.owner = owner;
	}
	
	@Override public void start() {
		// force loading the user award window for the user...
		AwardChanger.load(owner.context, owner.user.getUser(), new AwardsCallback(this));
	}

}
