/*
 * Buy handle listener: starting it asks the owning view's session to open a
 * PurchaseConfirmListener.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class PurchaseClickListener extends HandleAdapter {

	final ItemPurchaseView owner;

	PurchaseClickListener(ItemPurchaseView view) {
		owner = view;
	}


	@Override
	public void start() {
		// confirm open
		owner.session.open(new PurchaseConfirmListener(this), true);
	}

}
