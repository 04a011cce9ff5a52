/*
 * Base factory for statistics views; its getKey is final and always returns the shared
 * StatisticsTaskFactoryBase.FACTORY key.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Statistics module service provider.
 * 
 */
public abstract class StatisticsProvider implements ViewFactory  {
	
	@Override
	public final ViewKey getKey() {
		return StatisticsTaskFactoryBase.FACTORY;
	}

}
