/*
 * Abstract coins-balance model on top of ModelBase. Its static TYPE keys module loading, and that
 * type's factory creates a CoinsPanel.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.core.ui.module.Context;
import com.elvovex.lib.core.ui.module.ModelBase;
import com.elvovex.lib.core.ui.module.ModuleType;

/**
 * Panel showing coins balance.
 */
public abstract class CoinsModule extends ModelBase {
	
	// module implementation instance type
	public static final ModuleType TYPE = new CoinsModuleType();

	protected CoinsModule(Context context) {
		super(context);
	}

}
