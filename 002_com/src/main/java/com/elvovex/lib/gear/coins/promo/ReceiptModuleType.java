package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * Module type for receipts; each call to createFactory() builds a new factory.
 */
final class ReceiptModuleType extends ViewKey {

	public ReceiptModuleTypeFactory createTypeFactory() {
		return new ReceiptModuleFactory(this);
	}
	
	
	// module type interface

	@Override
	public ViewFactory createFactory() {
		return createTypeFactory();
	}
	
}
