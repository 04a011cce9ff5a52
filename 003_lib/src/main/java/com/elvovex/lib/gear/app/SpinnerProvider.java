package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.profile.view.MemberEditPanel;
import com.elvovex.lib.gear.profile.view.RosterFactoryBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds a new MemberEditPanel on the given view cache (the framework's own provider builds it on the
 * default environment). The host is kept but not read.
 */
class SpinnerProvider extends RosterFactoryBase {

	final AppLoader host;

	SpinnerProvider(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new MemberEditPanel(viewCache);
	}

}
