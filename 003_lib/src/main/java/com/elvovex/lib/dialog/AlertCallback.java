package com.elvovex.lib.dialog;

/**
 * Listener for alert dialogs created with Alerts.
 *
 */
public interface AlertCallback {
	
	/**
	 * Called when an option was selected.
	 * 
	 * @param option the selected option.
	 */
	public void onResult(int option);
	
	/**
	 * Called when the dialog is dismissed without an option being chosen.
	 */
	public void onDismiss();
	
}
