/*
 * Handles an account row's I/O button: any command opens the relations dialog for its account with
 * the loader's session, and picks return through a DetailCallback.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.app.ui.dropdown.ActionListener;
import com.elvovex.lib.gear.account.Account;

class DetailListener implements ActionListener {

	final Account entry;
	
	final InvestigationLoader owner;
	
	DetailListener(InvestigationLoader owner, Account entry) {
		this.owner = owner;
		this.entry = entry;
	}
	
	@Override
	public void onAction(String command) {
		RelationsDialog.show(owner.gearState, entry, new DetailCallback(this));
	}

}
