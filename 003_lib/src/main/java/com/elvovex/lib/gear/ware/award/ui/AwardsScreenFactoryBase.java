/*
 * Base for awards screen factories that fixes their key to AwardsScreenBase.FACTORY; getKey is
 * final.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AwardsScreenFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return AwardsScreenBase.FACTORY;
	}
	
}
