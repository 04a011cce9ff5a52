/*
 * For each create request, returns a new ChoiceRankPanel bound to the given view cache, by way of
 * createPanel. The key that produced this factory is held in factory.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ChoiceRankPanelFactoryImpl extends ChoiceRankPanelFactoryBase {

	final ChoiceRankPanelFactory factory;
	
	ChoiceRankPanelFactoryImpl(ChoiceRankPanelFactory factory) {
		this.factory = factory;
	}
	
	public ChoiceRankPanelBase createPanel(ViewCache environment) {
		return new ChoiceRankPanel(environment);
	}

	@Override
	public ViewHandle create(ViewCache environment) {
		return createPanel(environment);
	}

}
