/*
 * Builds the purchase view as a ProductsPanel for the given cache, passing null as its second
 * argument; the stored key is not used.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;

class PurchaseControllerProvider extends PurchaseControllerProviderBase {
	final PurchaseControllerFactory factory;
	
	PurchaseControllerProvider(PurchaseControllerFactory factory) {
		this.factory = factory;
	}

	@Override
	public PurchaseControllerBase create(ViewCache cache) {
		return new ProductsPanel(cache, null);
	}

}
