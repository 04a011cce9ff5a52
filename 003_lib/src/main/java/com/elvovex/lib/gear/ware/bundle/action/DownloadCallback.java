package com.elvovex.lib.gear.ware.bundle.action;

/**
 * Notified by a {@link DownloadRequiredComponent}.
 */
public interface DownloadCallback {

	/**
	 * Called when the user continues with the available bundle.
	 */
	public void onAccept();

	/**
	 * Called when the dialog was dismissed without continuing.
	 */
	public void onCancel();
	
}
