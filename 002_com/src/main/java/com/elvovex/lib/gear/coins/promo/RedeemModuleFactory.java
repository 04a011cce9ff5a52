package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.core.ui.module.Context;
import com.elvovex.lib.core.ui.module.Module;

/**
 * Builds the RedeemModuleImpl instance for a given context.
 */
class RedeemModuleFactory extends RedeemModuleTypeFactory {
	
	final RedeemModuleType type;

	RedeemModuleFactory(RedeemModuleType type) {
		this.type = type;
	}
	
	
	// module factory implementation
	
	public RedeemModule createModule(Context context) {
		return new RedeemModuleImpl(context);
	}
	

	// module type factory interface
	
	@Override
	public Module newModule(Context context) {
		return createModule(context);
	}
	
}
