package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;

/**
 * The provider behind TurnLimitBase.FACTORY, which always builds a TurnLimitSelector.
 */
class TurnLimitSelectorFactory extends TurnLimitProvider {
	
	final TurnLimitBaseFactory factory;
	
	TurnLimitSelectorFactory(TurnLimitBaseFactory factory) {
		this.factory = factory;
	}
	
	public TurnLimitBase create(ViewCache context) {
		return new TurnLimitSelector(context);
	}
	
	@Override
	public Component createElement(ViewCache context) {
		return create(context);
	}
}
