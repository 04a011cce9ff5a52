package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.core.ui.module.ModuleType;
import com.elvovex.lib.core.ui.module.ModuleTypeFactory;

/**
 * Module type for redeem; each call to factory() builds a new factory.
 */
final class RedeemModuleType extends ModuleType {

	public RedeemModuleTypeFactory createFactory() {
		// A new factory per call; the factory keeps a reference back to this type.
		return new RedeemModuleFactory(this);
	}
	
	
	// module type interface

	@Override
	public ModuleTypeFactory factory() {
		return createFactory();
	}
	
}
