/*
 * Forwards accept and cancel from the download view to the dialog's current listener, reading the
 * field at each call and ignoring the event while it is null.
 */
package com.elvovex.lib.gear.ware.bundle.action;

class BundleActionDialogAdapter implements DownloadCallback {

	final BundleActionDialog dialog;

	BundleActionDialogAdapter(BundleActionDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onAccept() {
		if (this.dialog.listener != null) {
			this.dialog.listener.onAccept();
		}
	}

	@Override
	public void onCancel() {
		if (this.dialog.listener != null) {
			this.dialog.listener.onCancel();
		}
	}
	
}
