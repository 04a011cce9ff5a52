/*
 * Invoked from the restore error alert; reports cancellation to the restore controller's listener.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.SingleCallback;

class RestoreFailureCallback extends SingleCallback {
	final RestoreTask owner;
	
	RestoreFailureCallback(RestoreTask owner) {
		this.owner = owner;
	}
	
	@Override
	public void invoke() {
		owner.owner.listener.onCancel();
	}
}
