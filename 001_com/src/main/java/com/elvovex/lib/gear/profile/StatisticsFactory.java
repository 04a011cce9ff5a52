/*
 * View key for the statistics views: createFactory hands out a new StatisticsProviderImpl on each
 * call, linked back to this key.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class StatisticsFactory extends ViewKey {
	
	public StatisticsProvider createProvider()  {
		return new StatisticsProviderImpl(this);
	}
    
	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}

}
