/*
 * Model controller for the coins balance module. The no-argument constructor loads a CoinsModule
 * from the MODULES registry by CoinsModule.TYPE. show() creates such a controller and opens it,
 * and getModel() returns the model narrowed to CoinsModule.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.core.ui.module.Controller;
import com.elvovex.lib.core.ui.module.ModelBase;
import com.elvovex.lib.core.ui.module.ModelController;

public class CoinsController extends ModelController {

	public CoinsController() {
		this((CoinsModule)Controller.MODULES.load(CoinsModule.TYPE));
	}

	public CoinsController(CoinsModule model) {
		super(model);
	}

	
	// convenience operation
	
	public static void show() {
		new CoinsController().open();
	}
	
	public CoinsModule getCoinsModule() {
		return (CoinsModule)super.getModel();
	}

	@Override
	public ModelBase getModel() {
		return getCoinsModule();
	}

}
