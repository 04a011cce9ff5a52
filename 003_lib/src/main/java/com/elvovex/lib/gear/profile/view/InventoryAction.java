/*
 * Shows the purchases screen for the panel's current account when its handle starts, reading
 * context and user at that moment from the last resolve and updateAccount.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.product.editor.PurchasesScreen;

class InventoryAction extends HandleAdapter {
	
	final UserAdminPanel owner;
	
	InventoryAction(UserAdminPanel owner) {
		this.owner = owner;
	}
	
	@Override public void start() {
		// force to show inventory for this given account/user...
		PurchasesScreen.show(owner.context, owner.user.getUser());
	}

}
