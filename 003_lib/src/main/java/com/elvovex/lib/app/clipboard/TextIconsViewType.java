package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key of TextIconsViewBase; makes its default provider.
 */
class TextIconsViewType extends ViewKey {

	/**
	 * Each call makes a new provider.
	 */
	public TextIconsViewFactoryBase createProvider() {
		return new TextIconsViewProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
}
