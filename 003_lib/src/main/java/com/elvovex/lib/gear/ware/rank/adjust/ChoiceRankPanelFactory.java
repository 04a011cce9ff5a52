/*
 * View key whose createFactory returns a new ChoiceRankPanelFactoryImpl, which builds
 * ChoiceRankPanel views.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ChoiceRankPanelFactory extends ViewKey {

	public ChoiceRankPanelFactoryBase create() {
		return new ChoiceRankPanelFactoryImpl(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
