/*
 * Completion dialog callback that signals show on the purchase view's listener, which starts any
 * set lifecycle.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.SingleCallback;

class PurchaseCompletedAction extends SingleCallback {
	final InventoryBuyHandler handler;
	
	PurchaseCompletedAction(InventoryBuyHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void invoke() {
		handler.controller.listener.show();
	}

}
