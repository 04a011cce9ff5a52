package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.part.Context;
import com.elvovex.lib.base.ui.part.Element;

/**
 * The provider behind TurnLimitBase.FACTORY, which always builds a TurnLimitSelector.
 */
class TurnLimitSelectorFactory extends TurnLimitProvider {
	
	final TurnLimitBaseFactory factory;
	
	TurnLimitSelectorFactory(TurnLimitBaseFactory factory) {
		this.factory = factory;
	}
	
	public TurnLimitBase create(Context context) {
		return new TurnLimitSelector(context);
	}
	
	@Override
	public Element createElement(Context context) {
		return create(context);
	}
}
