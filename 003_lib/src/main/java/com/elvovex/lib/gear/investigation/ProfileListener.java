/*
 * Handles an account row's REL button: any command opens the user relations dialog for its account
 * with the loader's session, and picks return through a ProfileCallback.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.app.ui.dropdown.ActionListener;
import com.elvovex.lib.gear.account.Account;

class ProfileListener implements ActionListener {

	final Account entry;
	
	final InvestigationLoader owner;
	
	ProfileListener(InvestigationLoader owner, Account entry) {
		this.owner = owner;
		this.entry = entry;
	}
	
	@Override
	public void onAction(String command) {
		UserRelationsDialog.show(owner.gearState, entry, new ProfileCallback(this));
	}

}
