package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * Module type for redeem; each call to createFactory() builds a new factory.
 */
final class RedeemModuleType extends ViewKey {

	public RedeemModuleTypeFactory createTypeFactory() {
		// A new factory per call; the factory keeps a reference back to this type.
		return new RedeemModuleFactory(this);
	}
	
	
	// module type interface

	@Override
	public ViewFactory createFactory() {
		return createTypeFactory();
	}
	
}
