/*
 * Abstract factory base whose final type() returns BuyCoinsModule.TYPE, so no subclass can report
 * another module type.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.core.ui.module.ModuleType;
import com.elvovex.lib.core.ui.module.ModuleTypeFactory;

public abstract class BuyCoinsModuleTypeFactory implements ModuleTypeFactory {
	
	// module type factory interface

	@Override
	public final ModuleType type() {
		return BuyCoinsModule.TYPE;
	}
	
}
