package com.elvovex.lib.gear.ware.bundle.action;

/**
 * Notified once the bundle required for an action is available or the dialog is dismissed.
 */
public interface BundleActionCallback {

	/**
	 * Called when the bundle is available and the action can continue.
	 */
	public void onAccept();

	/**
	 * Called when the download dialog was dismissed without continuing.
	 */
	public void onCancel();
	
}
