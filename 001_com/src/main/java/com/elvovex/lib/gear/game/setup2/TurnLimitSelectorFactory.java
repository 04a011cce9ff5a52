/*
 * Provider returned by TurnLimitBaseFactory: create returns a new TurnLimitSelector for the
 * context through createLimit, and factory keeps the key that made it.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class TurnLimitSelectorFactory extends TurnLimitProvider {
	
	final TurnLimitBaseFactory factory;
	
	TurnLimitSelectorFactory(TurnLimitBaseFactory factory) {
		this.factory = factory;
	}
	
	public TurnLimitBase createLimit(ViewCache context) {
		return new TurnLimitSelector(context);
	}
	
	@Override
	public ViewHandle create(ViewCache context) {
		return createLimit(context);
	}
}
