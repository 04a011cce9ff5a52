package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * View key of BargainComponent; builds a new BargainComponentProvider on every createFactory call.
 */
class BargainComponentFactory extends ViewKey {

	public BargainComponentProvider createProvider() {
		return new BargainComponentProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}

}
