package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.rank.adjust.RankWindowLauncher;

/**
 * Opens the rank adjust window for the panel's current user, keyed by getKey5().
 */
class RatingAction extends HandleAdapter {
	
	final UserAdminPanel owner;
	
	RatingAction(UserAdminPanel owner) {
		this.owner = owner;
	}
	
	@Override public void start() {
		// force loading the user rank adjust window for the user...
		RankWindowLauncher.loadRanks(owner.context, owner.user.getUser(), new RatingCallback(this));
	}

}
