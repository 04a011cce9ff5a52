package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.gui.dialog.view.ViewSpec;

/**
 * Final key ties every promo-code factory to PromoCodeViewBase.FACTORY.
 */
public abstract class PromoCodeFactoryBase implements ViewFactory {

	@Override
	public final ViewSpec getKey() {
		return PromoCodeViewBase.FACTORY;
	}
}
