/*
 * Factory produced by CoinsModuleType. newModule delegates to createModule, which builds a
 * CoinsPanel for the given context, and type() is inherited and fixed to CoinsModule.TYPE.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.core.ui.module.Context;
import com.elvovex.lib.core.ui.module.Module;

class CoinsModuleFactory extends CoinsModuleTypeFactory {
	
	final CoinsModuleType type;

	CoinsModuleFactory(CoinsModuleType type) {
		this.type = type;
	}
	
	
	// module factory implementation
	
	public CoinsModule createModule(Context context) {
		return new CoinsPanel(context);
	}
	

	// module type factory interface
	
	@Override
	public Module newModule(Context context) {
		return createModule(context);
	}
	
}
