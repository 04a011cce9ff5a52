/*
 * Default factory for the product controller key that builds a new InventoryBuyView from the given
 * cache each time create is called.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class DefaultControllerFactoryProvider extends ControllerFactoryProvider {

	final ProductControllerFactory factory;

	DefaultControllerFactoryProvider(ProductControllerFactory factory) {
		this.factory = factory; 
	}
	
	/**
	 * A fresh view is returned on every call; nothing is kept between calls here.
	 */
	public ProductController createController(ViewCache cache) {
		return new InventoryBuyView(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
     return createController(cache);
	}

}
