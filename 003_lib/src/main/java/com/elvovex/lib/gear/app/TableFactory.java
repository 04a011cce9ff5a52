/*
 * Each create call returns a new WareDetailPanel over the given view cache.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.game.ui.IconSet;
import com.elvovex.lib.gear.ware.bundle.action.WareDetailPanel;
import com.elvovex.lib.gear.ware.bundle.action.WarePresenterSource;

class TableFactory extends WarePresenterSource {

	final AppLoader host;
	final IconSet iconSet;
	
	TableFactory(AppLoader host, IconSet iconSet) {
		this.host = host;
		this.iconSet = iconSet;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		// Every panel receives the same IconSet instance fixed in the constructor, so all panels
		// from this factory share it.
		return new WareDetailPanel(viewCache, iconSet);
	}
	
}
