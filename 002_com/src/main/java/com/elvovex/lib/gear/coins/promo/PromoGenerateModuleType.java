/*
 * Module type for the promo generator; each factory() call returns a new
 * PromoGenerateModuleFactory bound to this instance.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.core.ui.module.ModuleType;
import com.elvovex.lib.core.ui.module.ModuleTypeFactory;

final class PromoGenerateModuleType extends ModuleType {

	public PromoGenerateModuleTypeFactory createFactory() {
		return new PromoGenerateModuleFactory(this);
	}
	
	
	// module type interface

	@Override
	public ModuleTypeFactory factory() {
		return createFactory();
	}
	
}
