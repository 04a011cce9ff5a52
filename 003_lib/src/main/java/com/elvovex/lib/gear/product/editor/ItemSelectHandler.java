package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.ui.dropdown.ActionListener;

/**
 * Activating a product row selects its listing through the row's selection listener.
 */
class ItemSelectHandler implements ActionListener {

	final ItemPurchaseDialog owner;

	ItemSelectHandler(ItemPurchaseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(String command) {
		if (owner.listener != null) {
			owner.listener.productSelected(owner.item);
		}
	}

}
