package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.settings.AbstractProgressPanelFactory;
import com.elvovex.lib.gear.settings.DownloadPanel;
import com.elvovex.lib.gear.settings.IconConfig;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds the download progress panel with the shared icon config (the framework's own factory passes none). The host is kept but not read.
 */
class IconConfigProvider extends AbstractProgressPanelFactory {

	final AppLoader host;
	final IconConfig iconConfig;

	IconConfigProvider(AppLoader host, IconConfig iconConfig) {
		this.host = host;
		this.iconConfig = iconConfig;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new DownloadPanel(viewCache, iconConfig);
	}

}
