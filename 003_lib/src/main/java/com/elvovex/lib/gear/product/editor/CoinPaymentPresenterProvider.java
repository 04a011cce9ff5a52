/*
 * Builds a CoinPaymentPresenter for the given view cache; it keeps the key it came from, but
 * create does not use it.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;

class CoinPaymentPresenterProvider extends CoinPaymentProviderBase {
	final CoinPaymentPresenterFactory factory;
	
	CoinPaymentPresenterProvider(CoinPaymentPresenterFactory factory) {
		this.factory = factory;
	}

	@Override
	public CoinPaymentPresenterBase create(ViewCache cache) {
		return new CoinPaymentPresenter(cache);
	}

}
