/*
 * Opens the profile window for the loaded account's user; until the menu's display holds a
 * profile, the button does nothing.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.ActionListener;
import com.elvovex.lib.gear.account.Account;

class ViewProfileCallback implements ActionListener {
	final GroupMenu owner;
	
	ViewProfileCallback(GroupMenu owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAction(String command) {
		Account clanRecord = owner.model.getProfile();
		if (clanRecord != null) {
			ProfileWindow.show(owner.group, clanRecord.getUser());
		}
	}
}
