/*
 * Receives the server's answer to addBargain for one purchase and forwards it to the request's
 * responder as onSuccess, or as onFailure with the reason.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class PurchaseSuccessCallback extends ThreadSafeVoidCallback {
	
	final PurchaseListener2 listener;
	
	PurchaseSuccessCallback(PurchaseListener2 listener) {
		this.listener = listener;
	}

	@Override
	public void onSucceed() {
		listener.request.responder.onSuccess();
	}

	@Override
	public void onFail(Exception reason) {
		listener.request.responder.onFailure(reason);
	}
	
}
