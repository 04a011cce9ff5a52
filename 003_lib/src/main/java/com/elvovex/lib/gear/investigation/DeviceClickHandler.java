/*
 * Handles a click on an account button in the matching-device list. It ignores the action key and
 * passes the account's user ID up the owner chain to the history panel's listener.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.app.ui.dropdown.ActionListener;
import com.elvovex.lib.gear.account.Account;

class DeviceClickHandler implements ActionListener {
 
	final Account entry;
	
	final LoginListBuilder owner;

	DeviceClickHandler(LoginListBuilder owner, Account entry) {
		this.owner = owner;
		this.entry = entry;
	}

	@Override
	public void onAction(String actionKey) {
		owner.owner.owner.panel.listener.onAccountChanged(entry.getUser());
	}

}
