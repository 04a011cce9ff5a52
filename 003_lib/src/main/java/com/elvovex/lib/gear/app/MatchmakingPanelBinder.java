/*
 * Backs the event ui ProviderBase with MatchmakingPanel views, each built from the supplied
 * ViewCache.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.event.ui.MatchmakingPanel;
import com.elvovex.lib.gear.event.ui.ProviderBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class MatchmakingPanelBinder extends ProviderBase {

	MatchmakingPanelBinder(AppLoader loader) {
		this.loader = loader;
	}

	final AppLoader loader;

	@Override
	public ViewHandle create(ViewCache cache) {
		// Every call returns a separate panel.
		return new MatchmakingPanel(cache);
	}

}
