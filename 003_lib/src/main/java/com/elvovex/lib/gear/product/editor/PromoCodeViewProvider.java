/*
 * Key behind PromoCodeViewBase.FACTORY; each createFactory call returns a new factory bound to
 * this key.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewKey;

class PromoCodeViewProvider extends ViewKey {

	@Override
	public PromoCodeFactoryBase createFactory() {
		return new PromoCodeViewFactory(this);
	}
}
