package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.core.ui.module.ModuleType;
import com.elvovex.lib.core.ui.module.ModuleTypeFactory;

/**
 * Ties every redeem factory to the shared RedeemModule.TYPE.
 */
public abstract class RedeemModuleTypeFactory implements ModuleTypeFactory {
	
	// module type factory interface

	@Override
	public final ModuleType type() {
		// Always the static type, whatever instance created the factory.
		return RedeemModule.TYPE;
	}
	
}
