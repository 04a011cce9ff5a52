/*
 * View key for the products and bargains screen; each createFactory call returns a new factory
 * bound to this key.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ProductsAndBargainsScreenType extends ViewKey {
	
	public ProductsAndBargainsScreenTypeBase create() {
		return new ProductsAndBargainsScreenFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}
}
