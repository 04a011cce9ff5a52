package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key of SoundViewBase; makes its default provider.
 */
class SoundViewType extends ViewKey {

	/**
	 * Each call makes a new provider.
	 */
	public SoundViewFactoryBase createProvider() {
		return new SoundViewProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
}
