/*
 * Passes success and failure from the review page to the dialog's listener, skipping the call
 * while that listener is null.
 */
package com.elvovex.lib.gear.ware.bundle.action;

class BundleInspectListener implements ReviewListener {

	final BundleInspectDialog dialog;
	
	BundleInspectListener(BundleInspectDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onSuccess() {
		if (this.dialog.listener != null) {
			this.dialog.listener.onSuccess();
		}
	}

	@Override
	public void onFailure() {
		if (this.dialog.listener != null) {
			this.dialog.listener.onFailure();
		}
	}

}
