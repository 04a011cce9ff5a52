/*
 * Is passed as the callback of installCashier by giftProduct, so the purchase is requested only
 * after the cashier link is ready or has failed.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;

class PurchaseRequest extends VoidCallback {

	final Inventory inventory;
	final InventoryListener responder;
	final Listing listing;
	final UserId user;
	
	PurchaseRequest(Inventory inventory, InventoryListener responder, Listing listing, UserId user) {
		this.inventory = inventory;
		this.responder = responder;
		this.listing = listing;
		this.user = user;
	}

	@Override
	public void succeed() {
		// request the purchase through cashier
		Log.info("Inventory.cashier.requestPurchase: running...");
        // A null user sends a null recipient, which buys for the current user; otherwise the
        // user's value is sent as text so the item is gifted.
        inventory.cashier.onMessage(new PurchaseListener2(this), listing.getOffer().getIdentifier(), (user != null) ? user.getValue().toString() : null);
	}

	@Override
	public void fail(Exception reason) {
		// notify on UI/render-thread
		BootController.schedule(new FailureNotifier(this, reason));
	}
	
}
