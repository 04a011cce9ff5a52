package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gui.dialog.view.ViewSpec;

/**
 * Spec behind PromoCodeViewBase.FACTORY.
 */
class PromoCodeViewProvider extends ViewSpec {

	@Override
	public PromoCodeFactoryBase createFactory() {
		return new PromoCodeViewFactory(this);
	}
}
