/*
 * Base provider whose final getKey binds every subclass to CoinPaymentPresenterBase.factory.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class CoinPaymentProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return CoinPaymentPresenterBase.factory;
	}

}
