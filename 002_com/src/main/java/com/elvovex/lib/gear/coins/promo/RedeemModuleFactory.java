/*
 * Factory created by RedeemModuleType. create delegates to createModule, which builds a
 * RedeemModuleImpl for the given ViewCache, and the base class fixes getKey() to
 * RedeemModule.TYPE.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class RedeemModuleFactory extends RedeemModuleTypeFactory {
	
	final RedeemModuleType type;

	RedeemModuleFactory(RedeemModuleType type) {
		this.type = type;
	}
	
	
	// module factory implementation
	
	public RedeemModule createModule(ViewCache context) {
		return new RedeemModuleImpl(context);
	}
	

	// module type factory interface
	
	@Override
	public ViewHandle create(ViewCache context) {
		return createModule(context);
	}
	
}
