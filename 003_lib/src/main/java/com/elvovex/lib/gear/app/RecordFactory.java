/*
 * Each create call returns a new GameFilterPanel over the given view cache.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.game.ui.IconSet;
import com.elvovex.lib.gear.room.editor.GameFilterPanel;
import com.elvovex.lib.gear.room.editor.RealmSelectorProviderBase;

class RecordFactory extends RealmSelectorProviderBase {

	final AppLoader host;
	final IconSet iconSet;
	
	RecordFactory(AppLoader host, IconSet iconSet) {
		this.host = host;
		this.iconSet = iconSet;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		// The IconSet captured at construction is passed to every panel, so all panels built here
		// share that instance.
		return new GameFilterPanel(viewCache, iconSet);
	}
	
}
