/*
 * Factory keyed by ProductsAndBargainsScreenBase.TYPE that builds a ProductsAndBargainsScreen with
 * the given cache; create only widens createScreen's result to a ViewHandle.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ProductsAndBargainsScreenFactory extends ProductsAndBargainsScreenTypeBase {
	
	final ProductsAndBargainsScreenType type;
	
	ProductsAndBargainsScreenFactory(ProductsAndBargainsScreenType type) {
		this.type = type;
	}

	public ProductsAndBargainsScreenBase createScreen(ViewCache cache) {
		return new ProductsAndBargainsScreen(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createScreen(cache);
	}
}
