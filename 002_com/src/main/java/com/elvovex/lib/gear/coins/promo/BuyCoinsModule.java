/*
 * Abstract buy-coins module on top of ModuleBase. Its static TYPE is the key controllers use to
 * load an instance, and that type's factory builds a BuyCoinsPanel.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.core.ui.module.Context;
import com.elvovex.lib.core.ui.module.ModuleBase;
import com.elvovex.lib.core.ui.module.ModuleType;

/**
 * Panel to buy coins.
 */
public abstract class BuyCoinsModule extends ModuleBase {
	
	// module implementation instance type
	public static final ModuleType TYPE = new BuyCoinsModuleType();

	protected BuyCoinsModule(Context context) {
		super(context);
	}

}
