/*
 * Forwards accept and cancel from the purchase controller to the loader's spend listener, read at
 * call time, and does nothing while none is set.
 */
package com.elvovex.lib.gear.product.editor;

class LoaderCallback implements PurchaseDialogListener {

	final ProductLoader owner;

	LoaderCallback(ProductLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onAccept() {
		if (owner.callback != null) {
			owner.callback.onAccept();
		}
	}
	
	@Override
	public void onCancel() {
		if (owner.callback != null) {
			owner.callback.onCancel();
		}
	}
}
