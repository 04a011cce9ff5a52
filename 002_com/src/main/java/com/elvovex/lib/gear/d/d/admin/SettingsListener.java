/*
 * Button listener that, on release, opens the profile view for the owning panel's current session.
 * The level passed is always the fixed ADMIN level.
 */
package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.gear.account.admin.ProfileViewController;
import com.elvovex.lib.gear.portal.calendar.level.CalendarLevel;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class SettingsListener extends AbstractImageButtonListener {

	final ModeratorPanel owner;
	
	SettingsListener(ModeratorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onRelease() {
		ProfileViewController.show(owner.user, CalendarLevel.ADMIN);
	}
	
}
