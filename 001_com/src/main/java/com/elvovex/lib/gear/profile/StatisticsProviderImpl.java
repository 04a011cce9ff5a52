/*
 * Concrete statistics provider. create delegates to createStatisticsModule, which ignores the view
 * cache and returns a new StatisticsDocumentTask on every call. The factory field keeps the key
 * that built this provider.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class StatisticsProviderImpl extends StatisticsProvider {

	final StatisticsFactory factory;
	
	StatisticsProviderImpl(StatisticsFactory factory) {
		this.factory = factory;
	}
	
	public StatisticsTaskFactoryBase createStatisticsModule(ViewCache base) {
		return new StatisticsDocumentTask();
	}

	@Override
	public ViewHandle create(ViewCache base) {
		return createStatisticsModule(base);
	}

}
