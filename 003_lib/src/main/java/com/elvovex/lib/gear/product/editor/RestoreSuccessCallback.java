/*
 * Invoked from the restore success alert; reports acceptance to the restore controller's listener.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.SingleCallback;

class RestoreSuccessCallback extends SingleCallback {
	final RestoreTask owner;
	
	RestoreSuccessCallback(RestoreTask owner) {
		this.owner = owner;
	}
	
	@Override
	public void invoke() {
		owner.owner.listener.onAccept();
	}
}
