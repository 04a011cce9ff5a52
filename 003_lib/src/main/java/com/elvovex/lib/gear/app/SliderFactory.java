package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.ware.bundle.action.Icon;
import com.elvovex.lib.gear.ware.bundle.action.InfoPanel;
import com.elvovex.lib.gear.ware.bundle.action.InfoPanelTypeBase;

/**
 * Builds an info panel per call, passing the same icon fixed at construction to each.
 */
class SliderFactory extends InfoPanelTypeBase {

	final AppLoader host;
	final Icon icon;
	
	SliderFactory(AppLoader host, Icon icon) {
		this.host = host;
		this.icon = icon;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new InfoPanel(viewCache, icon);
	}
	
}
