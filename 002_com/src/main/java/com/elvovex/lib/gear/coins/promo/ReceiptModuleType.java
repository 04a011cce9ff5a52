package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.core.ui.module.ModuleType;
import com.elvovex.lib.core.ui.module.ModuleTypeFactory;

/**
 * Module type for receipts; each call to factory() builds a new factory.
 */
final class ReceiptModuleType extends ModuleType {

	public ReceiptModuleTypeFactory createFactory() {
		return new ReceiptModuleFactory(this);
	}
	
	
	// module type interface

	@Override
	public ModuleTypeFactory factory() {
		return createFactory();
	}
	
}
