package com.elvovex.lib.gear.product.editor;

/**
 * Action run with the result of a dialog once it completes (ConfirmPaymentDialog, DisjoinCancelListener).
 * Written from its callers.
 */
public interface ResultAction {

	public void perform();

}
