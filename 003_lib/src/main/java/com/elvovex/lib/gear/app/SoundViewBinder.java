package com.elvovex.lib.gear.app;

import com.elvovex.lib.app.clipboard.SoundView;
import com.elvovex.lib.app.clipboard.SoundViewFactoryBase;
import com.elvovex.lib.app.clipboard.icon.SoundResource;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds sound views, all with the same sound icon.
 * Written from AppLoader's call, on the pattern of the sibling binders. The loader is kept but not read.
 */
class SoundViewBinder extends SoundViewFactoryBase {

	SoundViewBinder(AppLoader loader, SoundResource key) {
		this.loader = loader;
		this.key = key;
	}

	final AppLoader loader;
	final SoundResource key;

	@Override
	public ViewHandle create(ViewCache cache) {
		return new SoundView(cache, key);
	}

}
