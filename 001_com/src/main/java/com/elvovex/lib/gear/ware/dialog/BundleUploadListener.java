package com.elvovex.lib.gear.ware.dialog;

/**
 * Told by the bundle upload panel when its Editor or Delete option is picked (the panel handles
 * Upload itself). Written from its callers BundleUploadPanelListener and BundleUploadDialogListener.
 */
interface BundleUploadListener {

	/** The Editor option was picked. */
	void onEditor();

	/** The Delete option was picked. */
	void onDelete();

}
