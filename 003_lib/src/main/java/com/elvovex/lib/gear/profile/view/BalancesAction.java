/*
 * Opens the product balances for the panel's current account when its handle starts; it passes
 * null instead of a callback, so nothing here reports back to the panel's handler.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.product.editor.ProductLoader;

class BalancesAction extends HandleAdapter {
	
	final UserAdminPanel owner;
	
	BalancesAction(UserAdminPanel owner) {
		this.owner = owner;
	}
	
	@Override public void start() {
		// force to show balances for this given account/user...
		ProductLoader.loadProducts(owner.context, owner.user.getUser(), null);
	}

}
