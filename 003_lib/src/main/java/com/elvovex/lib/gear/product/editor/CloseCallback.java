/*
 * Dialog callback that, when invoked, hides the view listener held by the handler's controller.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.SingleCallback;

class CloseCallback extends SingleCallback {
	
	final InventoryBuyHandler handler;
	
	CloseCallback(InventoryBuyHandler this$0) {
		this.handler = this$0;
	}
	
	@Override
	public void invoke() {
		handler.controller.listener.hide();
	}
}
