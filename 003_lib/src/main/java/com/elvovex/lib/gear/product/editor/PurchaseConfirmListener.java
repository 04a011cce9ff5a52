/*
 * Opened after a buy click. start loads the owning view's current item product through
 * ProductLoader with the billing info and a PurchaseCallback that does nothing, and onReset does
 * nothing.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.settings.Controllable;

class PurchaseConfirmListener implements Controllable {

	final PurchaseClickListener owner;

	PurchaseConfirmListener(PurchaseClickListener listener) {
		owner = listener;
	}


	@Override
	public void start() {
		// process the clicked product
		ProductLoader.load(owner.owner.session.getNotifier().getBillingInfo(), new PurchaseCallback(this), null, owner.owner.item.getProduct3());
	}

	@Override
	public void onReset() {
		// nothing to do
	}

}
