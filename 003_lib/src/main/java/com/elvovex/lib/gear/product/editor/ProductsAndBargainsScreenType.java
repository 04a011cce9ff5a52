package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

/**
 * Key for the products-and-bargains screen; each call returns a new factory.
 */
class ProductsAndBargainsScreenType extends ViewType {
	
	public ProductsAndBargainsScreenTypeBase create() {
		return new ProductsAndBargainsScreenFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}
}
