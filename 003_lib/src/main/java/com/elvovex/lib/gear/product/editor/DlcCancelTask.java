/*
 * Error-dialog callback that reports a cancel to the purchase task's spend listener when invoked.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.SingleCallback;

class DlcCancelTask extends SingleCallback {
	
	final DlcPurchaseTask parent;
	
	DlcCancelTask(DlcPurchaseTask this$0) {
		this.parent = this$0;
	}
	
	@Override
	public void invoke() {
		parent.callback.onCancel();
	}
	
}
