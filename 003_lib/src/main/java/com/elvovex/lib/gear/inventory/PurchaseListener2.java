/*
 * Follows a single cashier purchase for one PurchaseRequest. Each bought bargain goes to
 * addBargain, which blocks until the server answers and throws GeneralException on rejection. The
 * end of the flow is scheduled through BootController as NotifyPurchased or NotifyPurchaseError.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.card.PurchaseListener;

class PurchaseListener2 implements PurchaseListener {
	
	final PurchaseRequest request;
	
	PurchaseListener2(PurchaseRequest request) {
		this.request = request;
	}
	
	@Override
	public void onPurchased(Purchase bargain) throws GeneralException {
		// we got a purchase
		// report to service...
		request.inventory.addBargain(new PurchaseSuccessCallback(this), bargain);
	}

	@Override
	public void onSuccess() {
		// notify...
		BootController.schedule(new NotifyPurchased(this));
	}
	
	@Override
	public void onFailure(Exception exception) {
		BootController.schedule(new NotifyPurchaseError(this, exception));
	}

	
}
