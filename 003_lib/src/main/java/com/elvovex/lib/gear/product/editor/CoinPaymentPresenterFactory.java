/*
 * View key whose createFactory returns a provider that builds CoinPaymentPresenter instances.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewKey;

class CoinPaymentPresenterFactory extends ViewKey {

	@Override
	public CoinPaymentProviderBase createFactory() {
		return new CoinPaymentPresenterProvider(this);
	}

}
