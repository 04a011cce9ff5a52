/*
 * Creates a RestorePurchasesController for the given view cache; the key it was built from is kept
 * but not used by create.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;

class RestorePurchasesControllerProvider extends RestorePurchasesProviderBase {
	final RestorePurchasesControllerFactory factory;
	
	RestorePurchasesControllerProvider(RestorePurchasesControllerFactory factory) {
		this.factory = factory;
	}

	@Override
	public RestorePurchasesControllerBase create(ViewCache cache) {
		return new RestorePurchasesController(cache);
	}

}
