/*
 * Each create call returns a new GameRoundView over the given view cache.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.game.ui.Icons;
import com.elvovex.lib.gear.game.ui.IconSet;
import com.elvovex.lib.gear.game.ui.GameRoundView;
import com.elvovex.lib.gear.game.ui.RoomViewCreatorBase;

class RequestFactory extends RoomViewCreatorBase {

	final AppLoader host;
	final Icons icons;
	final IconSet iconSet;
	
	RequestFactory(AppLoader host, Icons icons, IconSet iconSet) {
		this.host = host;
		this.icons = icons;
		this.iconSet = iconSet;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		// Icons comes before IconSet in this constructor call; both are the instances fixed at
		// construction and are shared by every view built here.
		return new GameRoundView(viewCache, icons, iconSet);
	}
	
}
