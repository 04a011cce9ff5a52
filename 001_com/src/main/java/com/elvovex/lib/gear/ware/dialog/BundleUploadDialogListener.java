/*
 * Forwards the panel's editor and delete events to the dialog's callback. The callback is read at
 * each event, and nothing happens while it is null.
 */
package com.elvovex.lib.gear.ware.dialog;

class BundleUploadDialogListener implements BundleUploadListener {

	final BundleUploadDialog dialog;
	
	BundleUploadDialogListener(BundleUploadDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onEditor() {
		if (dialog.listener != null) {
			dialog.listener.onEditor();
		}
	}

	@Override
	public void onDelete() {
		if (dialog.listener != null) {
			dialog.listener.onDelete();
		}
	}

}
