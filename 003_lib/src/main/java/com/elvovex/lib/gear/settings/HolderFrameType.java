package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key of HolderFrameBase; makes its default provider.
 */
class HolderFrameType extends ViewKey {

	/**
	 * Each call makes a new provider.
	 */
	public HolderFrameFactoryBase createProvider() {
		return new HolderFrameCreator(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
}
