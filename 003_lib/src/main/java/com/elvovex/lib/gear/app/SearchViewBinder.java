/*
 * Implements WareGamePanelFactoryProvider by building GameWarePanel views from the caller's
 * ViewCache and the game ui IconSet stored in key.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.game.ui.IconSet;
import com.elvovex.lib.gear.event.ui.GameWarePanel;
import com.elvovex.lib.gear.event.ui.WareGamePanelFactoryProvider;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class SearchViewBinder extends WareGamePanelFactoryProvider {
	
	SearchViewBinder(AppLoader loader, IconSet key) {
		this.loader = loader;
		this.key = key;
	}

	final AppLoader loader;
	final IconSet key;

	@Override
	public ViewHandle create(ViewCache cache) {
		// Each call yields its own GameWarePanel.
		return new GameWarePanel(cache, key);
	}

}
