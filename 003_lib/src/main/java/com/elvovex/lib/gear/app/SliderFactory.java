package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.ware.bundle.action.Icon;
import com.elvovex.lib.gear.ware.dialog.DownloadPanel;
import com.elvovex.lib.gear.ware.dialog.DownloadPanelFactoryBase;

/**
 * Builds a download panel per call, passing the same pack icon (gfx_pack) fixed at construction to each.
 */
class SliderFactory extends DownloadPanelFactoryBase {

	final AppLoader host;
	final Icon icon;
	
	SliderFactory(AppLoader host, Icon icon) {
		this.host = host;
		this.icon = icon;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new DownloadPanel(viewCache, icon);
	}
	
}
