package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.payment.SaleSummaryPanel;
import com.elvovex.lib.gear.payment.SummaryPanelProvider;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds a new SaleSummaryPanel on the given view cache (the framework's own provider builds it on the
 * default environment). The host is kept but not read.
 */
class DividerProvider extends SummaryPanelProvider {

	final AppLoader host;

	DividerProvider(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new SaleSummaryPanel(viewCache);
	}

}
