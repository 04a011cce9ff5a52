/*
 * Each create call returns a new PlayerPanel bound to the supplied view cache; the constructor
 * only stores the AppLoader in a final field.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.game.ui.PlayerPanel;
import com.elvovex.lib.gear.game.ui.PanelFactoryBase;

class LoaderFactory extends PanelFactoryBase {

	final AppLoader host;
	
	LoaderFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new PlayerPanel(viewCache);
	}
	
}
