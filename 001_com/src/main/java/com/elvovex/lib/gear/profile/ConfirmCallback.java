/*
 * Links the purchase dialog to a pending avatar item request: accepting runs the stored callback,
 * while declining does nothing, so that request is left uncompleted.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.boot.io.base.SimpleCallback;
import com.elvovex.lib.gear.ui.purchase.dialog.PurchaseDialogListener;

class ConfirmCallback implements PurchaseDialogListener {

	final AvatarPickerListener parent;
	final SimpleCallback callback;
	
	ConfirmCallback(final AvatarPickerListener parent, final SimpleCallback callback) {
		this.parent = parent;
		this.callback = callback;
	}
	
	@Override
	public void onAccepted() {
		callback.onDone();
	}

	@Override
	public void onDeclined() {
		// nothing to do...
	}
}
