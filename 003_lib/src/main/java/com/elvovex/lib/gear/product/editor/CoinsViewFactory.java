/*
 * Key for the coins view whose createFactory builds a new factory, bound to this key, on every
 * call.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key for the coins view.
 */
class CoinsViewFactory extends ViewKey {
	
	public CoinsViewFactoryBase createViewFactory() {
		return new CoinsViewFactoryImpl(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createViewFactory();
	}

}
