/*
 * Factory that answers each create request with a new CoinsPurchasePanel for the given cache,
 * keeping a reference to the key that built it.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Factory that creates the coins view.
 */
class CoinsViewFactoryImpl extends CoinsViewFactoryBase {
	final CoinsViewFactory factory;
	
	CoinsViewFactoryImpl(CoinsViewFactory factory) {
		super();
		this.factory = factory;
	}

	public CoinsView createView(ViewCache b) {
		return new CoinsPurchasePanel(b);
	}
	
	@Override
	public ViewHandle create(ViewCache b) {
		return createView(b);
	}

}
