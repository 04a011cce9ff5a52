package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.settings.HolderFrame;
import com.elvovex.lib.gear.settings.HolderFrameFactoryBase;
import com.elvovex.lib.gear.settings.IconSet;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds holder frames, all with the same icon set (the one the game toolbar screen gets).
 * Written from AppLoader's call, on the pattern of the sibling binders. The loader is kept but not read.
 */
class HolderFrameProvider extends HolderFrameFactoryBase {

	HolderFrameProvider(AppLoader loader, IconSet key) {
		this.loader = loader;
		this.key = key;
	}

	final AppLoader loader;
	final IconSet key;

	@Override
	public ViewHandle create(ViewCache cache) {
		return new HolderFrame(cache, key);
	}

}
