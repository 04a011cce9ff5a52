/*
 * Key for the coins panel view whose createFactory builds a new factory, bound to this key, on
 * every call.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key for the coins panel view.
 */
class CoinsPanelViewFactory extends ViewKey {
	
	public CoinsPanelViewFactoryBase createViewFactory() {
		return new CoinsPanelViewFactoryImpl(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createViewFactory();
	}

}
