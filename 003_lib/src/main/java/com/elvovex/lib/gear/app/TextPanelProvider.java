package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.ware.text.panel.DescriptionPanel;
import com.elvovex.lib.gear.ware.text.panel.IconSet;
import com.elvovex.lib.gear.ware.text.panel.PanelFactoryBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds the description panel with the shared text panel icons (the framework's own factory passes none). The host is kept but not read.
 */
class TextPanelProvider extends PanelFactoryBase {

	final AppLoader host;
	final IconSet icons;

	TextPanelProvider(AppLoader host, IconSet icons) {
		this.host = host;
		this.icons = icons;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new DescriptionPanel(viewCache, icons);
	}

}
