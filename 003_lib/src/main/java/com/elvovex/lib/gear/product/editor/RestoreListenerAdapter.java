/*
 * Forwards the restore controller's accept and cancel to the owning dialog's result listener,
 * skipping the call when that listener is null.
 */
package com.elvovex.lib.gear.product.editor;

class RestoreListenerAdapter implements RestoreListener {
	final RestorePurchasesDialog owner;
	
	RestoreListenerAdapter(RestorePurchasesDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAccept() {
		if (owner.listener != null) {
			owner.listener.onAccept();
		}
	}

	@Override
	public void onCancel() {
		if (owner.listener != null) {
			owner.listener.onCancel();
		}
	}
	
}
