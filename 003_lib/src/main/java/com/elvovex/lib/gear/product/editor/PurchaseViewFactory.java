/*
 * Builds an ItemPurchaseView, passing null for the price icons; the stored provider is not read in
 * create.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;

class PurchaseViewFactory extends PurchaseFactoryBase {

	final PurchaseViewProvider provider;

	PurchaseViewFactory(PurchaseViewProvider provider) {
		this.provider = provider;
	}

	@Override
	public PurchaseViewBase create(ViewCache cache) {
		return new ItemPurchaseView(cache, null);
	}
}
