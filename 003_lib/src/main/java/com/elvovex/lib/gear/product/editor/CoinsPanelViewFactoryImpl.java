/*
 * Factory that answers each create request with a new CoinsPanel for the given cache, keeping a
 * reference to the key that built it.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Factory that creates the coins panel view.
 */
class CoinsPanelViewFactoryImpl extends CoinsPanelViewFactoryBase {
	final CoinsPanelViewFactory factory;
	
	CoinsPanelViewFactoryImpl(CoinsPanelViewFactory factory) {
		super();
		this.factory = factory;
	}

	public CoinsPanelView createView(ViewCache b) {
		return new CoinsPanel(b);
	}
	
	@Override
	public ViewHandle create(ViewCache b) {
		return createView(b);
	}

}
