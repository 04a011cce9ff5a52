/*
 * Callback contract for confirming or declining a coin spend dialog.
 */
package com.elvovex.lib.gear.product.editor;

public interface SpendConfirmListener {

	public void onConfirm();

	public void onDecline();
}
