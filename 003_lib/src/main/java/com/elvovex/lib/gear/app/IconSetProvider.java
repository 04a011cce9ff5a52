package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.settings.ChatTabPanel;
import com.elvovex.lib.gear.settings.IconSet;
import com.elvovex.lib.gear.settings.PeerViewFactoryBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds chat tab panels (the peer view) with their icon set (the framework's own creator passes none).
 * Written from AppLoader's call, on the pattern of the sibling binders. The loader is kept but not read.
 */
class IconSetProvider extends PeerViewFactoryBase {

	IconSetProvider(AppLoader loader, IconSet key) {
		this.loader = loader;
		this.key = key;
	}

	final AppLoader loader;
	final IconSet key;

	@Override
	public ViewHandle create(ViewCache cache) {
		return new ChatTabPanel(cache, key);
	}

}
