package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.base.ui.view.ViewKey;

/**
 * Key whose provider builds CoinPaymentPresenter instances.
 */
class CoinPaymentPresenterFactory extends ViewKey {

	@Override
	public CoinPaymentProviderBase createProvider() {
		return new CoinPaymentPresenterProvider(this);
	}

}
