/*
 * Abstract view factory whose final getKey() returns RedeemModule.TYPE for every subclass.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class RedeemModuleTypeFactory implements ViewFactory {
	
	// module type factory interface

	@Override
	public final ViewKey getKey() {
		return RedeemModule.TYPE;
	}
	
}
