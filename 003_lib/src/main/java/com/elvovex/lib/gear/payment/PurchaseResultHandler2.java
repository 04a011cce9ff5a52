/*
 * Adapts one status lookup for the polling loop. Progress and errors pass straight to the wrapped
 * callback, while a result is checked before it is forwarded. A null or purchased Purchase
 * succeeds the wrapped callback; a purchase still pending fails it with a FullException that
 * carries the purchase.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.Callback;

final class PurchaseResultHandler2 extends Callback {

	final PurchaseJob owner;
	final Callback callback;
	
	PurchaseResultHandler2(PurchaseJob owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void update(float progress) {
		callback.update(progress);
	}

	public void onPurchaseResult(Purchase purchase) {
		if ((purchase == null) || purchase.isPurchased()) {
			// done... 
			callback.succeed(purchase);
		} else {
			// pending...
			callback.fail(new FullException(
					"PurchasePendingForXETC[i18n]: Purchase pending for {0}...", purchase));
		}
	}
	
	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}
	
	@Override
	public void succeed(Object result) {
		onPurchaseResult((Purchase) result);
	}

}
