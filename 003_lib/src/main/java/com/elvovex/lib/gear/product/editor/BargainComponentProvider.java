package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Default provider for BargainComponent.factory: the listing form ProductEditorView.
 */
class BargainComponentProvider implements ViewFactory {

	final BargainComponentFactory factory;

	BargainComponentProvider(BargainComponentFactory factory) {
		this.factory = factory;
	}

	@Override
	public final ViewKey getKey() {
		return BargainComponent.factory;
	}

	public BargainComponent createView(ViewCache cache) {
		return new ProductEditorView(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createView(cache);
	}

}
