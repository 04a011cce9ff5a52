/*
 * Each create call returns a new PlayerStatusPanel bound to the supplied view cache; the
 * constructor only stores the AppLoader in a final field.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.game.ui.GamePanelFactoryBase;
import com.elvovex.lib.gear.game.ui.PlayerStatusPanel;

class StoreFactory extends GamePanelFactoryBase {

	final AppLoader host;
	
	StoreFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new PlayerStatusPanel(viewCache);
	}
	
}
