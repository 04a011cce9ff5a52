/*
 * Provides MatchmakingPage views through MatchmakingPageTypeBase using only the ViewCache handed
 * to create.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.event.ui.MatchmakingPage;
import com.elvovex.lib.gear.event.ui.MatchmakingPageTypeBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class MatchmakingPageBinder extends MatchmakingPageTypeBase {

	MatchmakingPageBinder(AppLoader loader) {
		this.loader = loader;
	}
	
	final AppLoader loader;

	@Override
	public ViewHandle create(ViewCache cache) {
		// Constructs a fresh page on every call.
		return new MatchmakingPage(cache);
	}

}
