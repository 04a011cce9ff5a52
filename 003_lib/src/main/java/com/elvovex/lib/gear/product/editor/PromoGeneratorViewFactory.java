/*
 * Key for the promo generator view whose createFactory builds a new factory, bound to this key, on
 * every call.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key for the promo generator view.
 */
class PromoGeneratorViewFactory extends ViewKey {
	
	public PromoGeneratorViewFactoryBase createViewFactory() {
		return new PromoGeneratorViewFactoryImpl(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createViewFactory();
	}

}
