/*
 * Forwards purchase view updates to the shop's refreshable and does nothing when none is set.
 */
package com.elvovex.lib.gear.product.editor;

class ShopViewListener implements PurchaseListener {

	final ShopView owner;

	ShopViewListener(ShopView view) {
		owner = view;
	}


	@Override
	public void onUpdate() {
		if (owner.refreshable != null) {
			owner.refreshable.refresh();
		}
	}

}
