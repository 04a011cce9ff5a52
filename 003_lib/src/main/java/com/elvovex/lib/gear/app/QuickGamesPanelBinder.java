/*
 * Supplies QuickGamesPanel views through RoomStateFactoryBase, each constructed from the supplied
 * ViewCache.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.event.ui.QuickGamesPanel;
import com.elvovex.lib.gear.event.ui.RoomStateFactoryBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class QuickGamesPanelBinder extends RoomStateFactoryBase {

	QuickGamesPanelBinder(AppLoader loader) {
		this.loader = loader;
	}

	final AppLoader loader;

	@Override
	public ViewHandle create(ViewCache cache) {
		// Every call builds a distinct panel.
		return new QuickGamesPanel(cache);
	}

}
