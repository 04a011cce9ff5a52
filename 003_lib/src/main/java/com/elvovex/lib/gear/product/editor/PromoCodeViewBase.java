package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * This is a promo-code redeem view.
 */
public abstract class PromoCodeViewBase extends ViewHost {


	// ==================== SINGLETON ====================


	public static final ViewKey FACTORY = new PromoCodeViewProvider();


	// ==================== METHODS ====================


	protected PromoCodeViewBase(ViewCache cache) {
		// base-class
		super(cache);
	}

}
