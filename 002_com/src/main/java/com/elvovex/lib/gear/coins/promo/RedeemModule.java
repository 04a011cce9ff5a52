/*
 * Abstract redeem module on top of ModuleBase, built from a ViewCache. Its static TYPE is a
 * ViewKey whose factory creates a RedeemModuleImpl, and subclasses must implement setSession.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.core.ui.module.ModuleBase;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;

/**
 * The redeem promotional code module.
 */
public abstract class RedeemModule extends ModuleBase {
	
	// module implementation instance type
	public static final ViewKey TYPE = new RedeemModuleType();

	protected RedeemModule(ViewCache context) {
		super(context);
	}

	// functionality
	
	public abstract void setSession(Session session);
	
}
