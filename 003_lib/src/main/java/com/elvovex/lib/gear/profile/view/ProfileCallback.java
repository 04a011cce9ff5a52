/*
 * Stores a saved profile and link in the menu's display, carrying over the display's current
 * settings unchanged.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;

class ProfileCallback implements ProfileSaveListener {
	final ProfileAction owner;
	
	ProfileCallback(ProfileAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onProfileSaved(Account clanRecord, Link clanLink) {
		owner.owner.model.setProfile(clanRecord, clanLink, owner.owner.model.getSettings());
	}
}
