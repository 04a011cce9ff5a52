/*
 * Abstract factory base whose final type() returns PromoGenerateModule.TYPE for every subclass.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.core.ui.module.ModuleType;
import com.elvovex.lib.core.ui.module.ModuleTypeFactory;

public abstract class PromoGenerateModuleTypeFactory implements ModuleTypeFactory {
	
	// module type factory interface

	@Override
	public final ModuleType type() {
		return PromoGenerateModule.TYPE;
	}
	
}
