package com.elvovex.lib.gear.app;

import com.elvovex.lib.app.clipboard.CronPanel;
import com.elvovex.lib.app.clipboard.CronViewProviderBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds a new CronPanel on the given view cache (the framework's own provider builds it on the
 * default environment). The host is kept but not read.
 */
class FrameProvider extends CronViewProviderBase {

	final AppLoader host;

	FrameProvider(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new CronPanel(viewCache);
	}

}
