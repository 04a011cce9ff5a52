/*
 * Spend dialog listener passed to ProductLoader; accept and cancel both do nothing.
 */
package com.elvovex.lib.gear.product.editor;

class PurchaseCallback implements SpendDialogListener {

	final PurchaseConfirmListener owner;

	PurchaseCallback(PurchaseConfirmListener confirm) {
		owner = confirm;
	}


	@Override
	public void onAccept() {
		// nothing to do
	}

	@Override
	public void onCancel() {
		// nothing to do
	}

}
