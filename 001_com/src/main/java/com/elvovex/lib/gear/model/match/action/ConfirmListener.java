package com.elvovex.lib.gear.model.match.action;

/**
 * Told when the user accepts a confirmation question asked by Confirmation.ask.
 */
public interface ConfirmListener {

	public void onConfirm();

}
