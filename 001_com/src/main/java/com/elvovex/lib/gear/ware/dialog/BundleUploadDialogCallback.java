package com.elvovex.lib.gear.ware.dialog;

/**
 * Callback of BundleUploadDialog: receives the panel's Editor and Delete requests.
 * Written from its callers BundleUploadDialog and BundleUploadDialogListener.
 */
public interface BundleUploadDialogCallback {

	/** The Editor option was picked. */
	void onEditor();

	/** The Delete option was picked. */
	void onDelete();

}
