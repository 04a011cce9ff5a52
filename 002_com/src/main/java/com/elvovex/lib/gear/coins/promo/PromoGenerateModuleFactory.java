/*
 * Factory produced by PromoGenerateModuleType. newModule delegates to createModule, which builds a
 * GeneratePromoPanel for the context, and the base class fixes type() to PromoGenerateModule.TYPE.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.core.ui.module.Context;
import com.elvovex.lib.core.ui.module.Module;

class PromoGenerateModuleFactory extends PromoGenerateModuleTypeFactory {
	
	final PromoGenerateModuleType type;

	PromoGenerateModuleFactory(PromoGenerateModuleType type) {
		this.type = type;
	}
	
	
	// module factory implementation
	
	public PromoGenerateModule createModule(Context context) {
		return new GeneratePromoPanel(context);
	}
	

	// module type factory interface
	
	@Override
	public Module newModule(Context context) {
		return createModule(context);
	}
	
}
