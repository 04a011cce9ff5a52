package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.profile.view.AbstractLoadingDialogFactory;
import com.elvovex.lib.gear.profile.view.TeamMandatesView;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds a new TeamMandatesView on the given view cache (the framework's own provider builds it on the
 * default environment). The host is kept but not read.
 */
class HighlightProvider extends AbstractLoadingDialogFactory {

	final AppLoader host;

	HighlightProvider(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new TeamMandatesView(viewCache);
	}

}
