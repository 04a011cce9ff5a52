package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.ware.translation.BundleReport;
import com.elvovex.lib.gear.ware.translation.BundleReportFactoryBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds a new BundleReport on the given view cache (the framework's own provider builds it on the
 * default environment). The host is kept but not read.
 */
class BannerProvider extends BundleReportFactoryBase {

	final AppLoader host;

	BannerProvider(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new BundleReport(viewCache);
	}

}
