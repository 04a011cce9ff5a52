package com.elvovex.lib.gear.app;

import com.elvovex.lib.app.clipboard.ComponentFactoryBase;
import com.elvovex.lib.app.clipboard.MenuButtonView;
import com.elvovex.lib.app.clipboard.icon.IconFile;
import com.elvovex.lib.app.clipboard.icon.IconMap;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds the menu button view with its icon and icon map, both from the shared icon sheets. The host is kept but not read.
 */
class IconMapProvider extends ComponentFactoryBase {

	final AppLoader host;
	final IconFile file;
	final IconMap map;

	IconMapProvider(AppLoader host, IconFile file, IconMap map) {
		this.host = host;
		this.file = file;
		this.map = map;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new MenuButtonView(viewCache, file, map);
	}

}
