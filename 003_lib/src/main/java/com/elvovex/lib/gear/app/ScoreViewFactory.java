/*
 * Factory that builds a WareDetailView from the given ViewCache and the IconSet fixed at
 * construction. All views from one factory share that IconSet. The AppLoader owner is only stored.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.event.ui.WareDetailFactoryBase;
import com.elvovex.lib.gear.event.ui.WareDetailView;
import com.elvovex.lib.gear.game.ui.IconSet;

class ScoreViewFactory extends WareDetailFactoryBase {
	
	final IconSet config;
	final AppLoader owner;
	
	ScoreViewFactory(AppLoader owner, IconSet config) {
		this.owner = owner;
		this.config = config;
	}
	
	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new WareDetailView(viewCache, config);
	}
	
}
