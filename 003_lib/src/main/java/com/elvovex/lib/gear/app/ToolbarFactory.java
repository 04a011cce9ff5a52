/*
 * Each create call returns a new CoinPaymentPresenter bound to the supplied view cache; the
 * AppLoader given at construction is kept in a final field.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.product.editor.CoinPaymentPresenter;
import com.elvovex.lib.gear.product.editor.CoinPaymentProviderBase;

class ToolbarFactory extends CoinPaymentProviderBase {

	final AppLoader host;
	
	ToolbarFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new CoinPaymentPresenter(viewCache);
	}
	
}
