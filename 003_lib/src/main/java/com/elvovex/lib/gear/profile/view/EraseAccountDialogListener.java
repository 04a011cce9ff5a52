/*
 * Forwards the view's onDone to the dialog's EraseConfirmListener as onConfirm, and does nothing
 * when none is set.
 */
package com.elvovex.lib.gear.profile.view;

class EraseAccountDialogListener implements EraseListener {
	
	final EraseAccountDialog owner;
	
	EraseAccountDialogListener(EraseAccountDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onDone() {
		if (owner.listener != null) {
			owner.listener.onConfirm();
		}
	}
	
}
