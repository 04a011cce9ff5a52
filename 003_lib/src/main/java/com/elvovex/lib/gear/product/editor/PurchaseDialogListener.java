/*
 * Callback contract for a purchase dialog's accept and cancel outcomes.
 */
package com.elvovex.lib.gear.product.editor;

public interface PurchaseDialogListener {

	public void onAccept();

	public void onCancel();
}
