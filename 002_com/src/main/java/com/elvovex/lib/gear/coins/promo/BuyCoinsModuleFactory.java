/*
 * Factory produced by BuyCoinsModuleType. newModule delegates to createModule, which constructs a
 * BuyCoinsPanel for the given context, and type() is inherited and fixed to BuyCoinsModule.TYPE.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.core.ui.module.Context;
import com.elvovex.lib.core.ui.module.Module;

class BuyCoinsModuleFactory extends BuyCoinsModuleTypeFactory {
	
	final BuyCoinsModuleType type;

	BuyCoinsModuleFactory(BuyCoinsModuleType type) {
		this.type = type;
	}
	
	
	// module factory implementation
	
	public BuyCoinsModule createModule(Context context) {
		return new BuyCoinsPanel(context, null);
	}
	

	// module type factory interface
	
	@Override
	public Module newModule(Context context) {
		return createModule(context);
	}
	
}
