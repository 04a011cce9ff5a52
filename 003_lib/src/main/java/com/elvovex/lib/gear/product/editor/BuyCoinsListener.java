package com.elvovex.lib.gear.product.editor;

/**
 * Accept and cancel are both ignored.
 */
class BuyCoinsListener implements SpendDialogListener {
	final BuyCoinsAction handler;
	
	BuyCoinsListener(BuyCoinsAction handler) {
		this.handler = handler;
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
