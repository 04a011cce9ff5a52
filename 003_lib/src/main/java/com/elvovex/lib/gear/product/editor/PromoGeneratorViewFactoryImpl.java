/*
 * Factory that answers each create request with a new PromoGeneratorPanel for the given cache,
 * keeping a reference to the key that built it.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Factory that creates the promo generator view.
 */
class PromoGeneratorViewFactoryImpl extends PromoGeneratorViewFactoryBase {
	final PromoGeneratorViewFactory factory;
	
	PromoGeneratorViewFactoryImpl(PromoGeneratorViewFactory factory) {
		super();
		this.factory = factory;
	}

	public PromoGeneratorView createView(ViewCache b) {
		return new PromoGeneratorPanel(b);
	}
	
	@Override
	public ViewHandle create(ViewCache b) {
		return createView(b);
	}

}
