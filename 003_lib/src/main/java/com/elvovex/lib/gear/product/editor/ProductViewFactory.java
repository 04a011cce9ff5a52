/*
 * View factory for item entries that returns a fresh MembershipStatusPanel, typed as ItemViewBase,
 * on each create call; it also stores the catalog it was built with.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ProductViewFactory extends ViewFactoryProvider {

	final PromoGeneratorFactory catalog;

	ProductViewFactory(PromoGeneratorFactory catalog2) {
		this.catalog = catalog2;
	}

	public ItemViewBase createEntry(ViewCache cache) {
		return new MembershipStatusPanel();
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createEntry(cache);
	}
}
