/*
 * Handles a click on an account row's name button by passing that account's user id to the
 * selection listener of the loader's panel.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.app.ui.dropdown.ActionListener;
import com.elvovex.lib.gear.account.Account;

class SelectListener implements ActionListener {

	final Account entry;
	
	final InvestigationLoader owner;
	
	SelectListener(InvestigationLoader owner, Account entry) {
		this.owner = owner;
		this.entry = entry;
	}
	
	@Override
	public void onAction(String command) {
		owner.panel.listener.onSelectItem(entry.getUser());
	}

}
