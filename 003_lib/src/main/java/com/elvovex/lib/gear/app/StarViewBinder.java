package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.vote.ui.StarIcons;
import com.elvovex.lib.gear.vote.ui.VoteFactoryBase;
import com.elvovex.lib.gear.vote.ui.VoteWidget;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds the vote widget with the shared star icons (the framework's own factory passes none). The host is kept but not read.
 */
class StarViewBinder extends VoteFactoryBase {

	final AppLoader host;
	final StarIcons starIcons;

	StarViewBinder(AppLoader host, StarIcons starIcons) {
		this.host = host;
		this.starIcons = starIcons;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new VoteWidget(viewCache, starIcons);
	}

}
