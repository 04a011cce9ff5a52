package com.elvovex.lib.gear.profile;

import com.elvovex.lib.base.gui.module.Module;
import com.elvovex.lib.base.gui.module.ModuleBase;

class StatisticsProviderImpl extends StatisticsProvider {

	final StatisticsFactory factory;
	
	StatisticsProviderImpl(StatisticsFactory factory) {
		this.factory = factory;
	}
	
	/**
	 * The base argument is not used; the document task always builds on ModuleBases.STATISTICS.
	 */
	public StatisticsTaskFactoryBase createStatisticsModule(ModuleBase base) {
		return new StatisticsDocumentTask();
	}

	@Override
	public Module createModule(ModuleBase base) {
		return createStatisticsModule(base);
	}

}
