/*
 * Module type for the coins panel; each factory() call returns a fresh CoinsModuleFactory bound to
 * this instance.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.core.ui.module.ModuleType;
import com.elvovex.lib.core.ui.module.ModuleTypeFactory;

final class CoinsModuleType extends ModuleType {

	public CoinsModuleTypeFactory createFactory() {
		return new CoinsModuleFactory(this);
	}
	
	
	// module type interface

	@Override
	public ModuleTypeFactory factory() {
		return createFactory();
	}
	
}
