/*
 * Invoked from the spend error alert; reports cancellation to the products panel listener, reached
 * through the task, the confirm handler and the coin handler.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.SingleCallback;

class SpendApplyErrorCallback extends SingleCallback {
	final SpendApplyingTask owner;
	
	SpendApplyErrorCallback(SpendApplyingTask owner) {
		this.owner = owner;
	}
	
	@Override
	public void invoke() {
		// cancel purchase
		owner.owner.owner.presenter.listener.onCancel();
	}
}
