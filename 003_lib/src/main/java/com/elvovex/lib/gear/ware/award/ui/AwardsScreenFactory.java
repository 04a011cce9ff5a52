package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.gui.view.ViewType;

/**
 * View type for the award screen; each call builds a new provider.
 */
class AwardsScreenFactory extends ViewType {

	public AwardsScreenFactoryBase createFactory() {
		return new AwardsScreenProvider(this);
	}
	
	@Override
	public ViewFactory getFactory() {
		return createFactory();
	}
	
}
