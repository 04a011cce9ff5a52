/*
 * Controller for the buy-coins module. The no-argument constructor loads a BuyCoinsModule from the
 * shared MODULES registry by its TYPE, and module() returns it with the narrower type.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.core.ui.module.Controller;
import com.elvovex.lib.core.ui.module.ModuleBase;

public class BuyCoinsController extends Controller {

	public BuyCoinsController() {
		this((BuyCoinsModule)Controller.MODULES.load(BuyCoinsModule.TYPE));
	}

	public BuyCoinsController(BuyCoinsModule model) {
		super(model);
	}

	public BuyCoinsModule getModule() {
		return (BuyCoinsModule)super.module();
	}

	@Override
	public ModuleBase module() {
		return getModule();
	}

}
