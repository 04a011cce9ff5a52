/*
 * Module type for the buy-coins module; each factory() call builds a new BuyCoinsModuleFactory
 * bound to this instance rather than reusing one.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.core.ui.module.ModuleType;
import com.elvovex.lib.core.ui.module.ModuleTypeFactory;

final class BuyCoinsModuleType extends ModuleType {

	public BuyCoinsModuleTypeFactory createFactory() {
		return new BuyCoinsModuleFactory(this);
	}
	
	
	// module type interface

	@Override
	public ModuleTypeFactory factory() {
		return createFactory();
	}
	
}
