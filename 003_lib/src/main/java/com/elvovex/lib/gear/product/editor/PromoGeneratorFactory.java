/*
 * View key whose factory method builds a ProductViewFactory bound to this key, returned as a
 * ViewFactoryProvider.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class PromoGeneratorFactory extends ViewKey {
	
	public ViewFactoryProvider createPresenter() {
		return new ProductViewFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createPresenter();
	}

}
