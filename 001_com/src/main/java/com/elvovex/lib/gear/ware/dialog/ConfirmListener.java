package com.elvovex.lib.gear.ware.dialog;

/**
 * Receives the user's confirmation.
 */
public interface ConfirmListener {

	/**
	 * Invoked when the confirmation dialog is confirmed.
	 */
	public void confirm();
}
