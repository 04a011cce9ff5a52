/*
 * Abstract promo generator model on top of ModelBase. Its static TYPE keys module loading and its
 * factory builds a GeneratePromoPanel. Subclasses implement setSession, which RedeemController
 * calls before opening.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.core.ui.module.Context;
import com.elvovex.lib.core.ui.module.ModelBase;
import com.elvovex.lib.core.ui.module.ModuleType;
import com.elvovex.lib.gear.daemon.DaemonSession;

/**
 * The promo code generator module.
 */
public abstract class PromoGenerateModule extends ModelBase {
	
	// module implementation instance type
	public static final ModuleType TYPE = new PromoGenerateModuleType();

	protected PromoGenerateModule(Context context) {
		super(context);
	}

	// functionality
	
	public abstract void setSession(DaemonSession session);
	
}
