/*
 * Handles Confirm in the coin payment dialog by closing it and then comparing the current coin
 * quantity with the presenter's cost. When coins are short it loads the coin product for purchase
 * and relays that outcome. Otherwise it reports acceptance at once.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.inventory.StoreItem;

class PayClickListener extends HandleAdapter {
	final CoinPaymentPresenter owner;
	
	PayClickListener(CoinPaymentPresenter owner) {
		this.owner = owner;
	}

	@Override
	public void start() {
		// done
		owner.dialog.close();
		if (owner.gear.getNotifier().getBillingInfo().getPurchaseQuantity(StoreItem.defaultProduct) < owner.cost) {
			// insufficient funds, purchase funds first...
			ProductLoader.load(owner.gear.getNotifier().getBillingInfo(), new PurchaseConfirmListener2(this), null, StoreItem.defaultProduct);
		} else {
			owner.listener.onAccept();
		}
	}

}
