package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Pins the key of every HolderFrameBase provider to HolderFrameBase.FACTORY.
 */
public abstract class HolderFrameFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return HolderFrameBase.FACTORY;
	}
}
