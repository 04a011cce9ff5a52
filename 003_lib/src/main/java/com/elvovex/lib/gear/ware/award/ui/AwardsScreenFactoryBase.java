package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.gui.view.ViewType;

/**
 * Binds award screen providers to the award screen view type.
 */
public abstract class AwardsScreenFactoryBase implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return AwardsScreenBase.FACTORY;
	}
	
}
