package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.core.ui.module.Context;
import com.elvovex.lib.core.ui.module.ModuleBase;
import com.elvovex.lib.core.ui.module.ModuleType;
import com.elvovex.lib.gear.daemon.Session;

/**
 * The redeem promotional code module.
 */
public abstract class RedeemModule extends ModuleBase {
	
	// module implementation instance type
	public static final ModuleType TYPE = new RedeemModuleType();

	/**
	 * Subclasses are created through the module type factory, not directly.
	 */
	protected RedeemModule(Context context) {
		super(context);
	}

	// functionality
	
	public abstract void setSession(Session session);
	
}
