package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.AlertCallback;

/**
 * Error-dialog callback that cancels the original purchase callback whichever way the dialog
 * closes.
 */
class ChoiceErrorHandler implements AlertCallback {

	final EntitlementTask parent;
	
	ChoiceErrorHandler(EntitlementTask this$0) {
		this.parent = this$0;
	}
	
	@Override
	public void onResult(int option) {
		// make sure to cancel the callback
		parent.parent.parent.callback.onCancel();
	}

	@Override
	public void onDismiss() {
		// make sure to cancel the callback
		parent.parent.parent.callback.onCancel();
	}
	
}
