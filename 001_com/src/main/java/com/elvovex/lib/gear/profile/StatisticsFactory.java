package com.elvovex.lib.gear.profile;

import com.elvovex.lib.base.gui.module.ModuleFactory;
import com.elvovex.lib.base.gui.module.ModuleProvider;

final class StatisticsFactory extends ModuleFactory {
	
	public StatisticsProvider createProvider()  {
		return new StatisticsProviderImpl(this);
	}
    
	@Override
	public ModuleProvider getProvider() {
		// Each call makes a new provider; none are cached.
		return createProvider();
	}

}
