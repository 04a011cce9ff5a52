package com.elvovex.lib.gear.profile;

import com.elvovex.lib.base.gui.module.ModuleFactory;
import com.elvovex.lib.base.gui.module.ModuleProvider;

/**
 * Statistics module service provider.
 * 
 */
public abstract class StatisticsProvider implements ModuleProvider  {
	
	@Override
	public final ModuleFactory getFactory() {
		return StatisticsTaskFactoryBase.FACTORY;
	}

}
