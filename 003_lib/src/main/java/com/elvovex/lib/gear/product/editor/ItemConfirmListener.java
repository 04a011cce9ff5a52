package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.ui.dropdown.ActionListener;

/**
 * The Confirm button of ItemPurchasePanel confirms through the panel's editor listener.
 */
class ItemConfirmListener implements ActionListener {

	final ItemPurchasePanel owner;

	ItemConfirmListener(ItemPurchasePanel owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(String command) {
		if (owner.listener != null) {
			owner.listener.onConfirm();
		}
	}

}
