package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key of KeyedSourceViewBase; makes its default provider.
 */
class KeyedSourceViewType extends ViewKey {

	/**
	 * Each call makes a new provider.
	 */
	public KeyedSourceViewFactoryBase createProvider() {
		return new KeyedSourceViewProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
}
