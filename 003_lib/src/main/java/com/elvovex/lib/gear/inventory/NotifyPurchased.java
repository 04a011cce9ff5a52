/*
 * Scheduled work that tells the purchase request's responder, through onDone, that the cashier's
 * purchase flow ended.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class NotifyPurchased extends ScheduledWork {
	
	final PurchaseListener2 listener;
	
	NotifyPurchased(PurchaseListener2 listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// notify done...
		listener.request.responder.onDone();
	}
	
}
