/*
 * Scheduled work that passes a cashier purchase failure, with its original exception, to the
 * purchase request's responder.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class NotifyPurchaseError extends ScheduledWork {

	final PurchaseListener2 listener;
	final Exception error;
	
	NotifyPurchaseError(PurchaseListener2 listener, Exception exception) {
		this.listener = listener;
		this.error = exception;
	}

	@Override
	public void run() {
		listener.request.responder.onFailure(error);
	}

}
