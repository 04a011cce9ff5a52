/*
 * Ties every promo code view factory to the shared PromoCodeViewBase.FACTORY key.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class PromoCodeFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return PromoCodeViewBase.FACTORY;
	}
}
