package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Default provider of HolderFrameBase: builds a HolderFrame on the given cache.
 */
class HolderFrameCreator extends HolderFrameFactoryBase {

	/**
	 * Key that made this provider. Nothing here reads it.
	 */
	final HolderFrameType owner;

	HolderFrameCreator(HolderFrameType owner) {
		this.owner = owner;
	}

	/**
	 * The default view has no IconSet; the app's binder passes them.
	 */
	@Override
	public ViewHandle create(ViewCache cache) {
		return new HolderFrame(cache);
	}
}
