/*
 * Factory that builds a PromoCodeView for a given view cache; the stored provider is not read in
 * create.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;

class PromoCodeViewFactory extends PromoCodeFactoryBase {

	final PromoCodeViewProvider provider;

	PromoCodeViewFactory(PromoCodeViewProvider provider) {
		this.provider = provider;
	}

	@Override
	public PromoCodeViewBase create(ViewCache cache) {
		return new PromoCodeView(cache);
	}
}
