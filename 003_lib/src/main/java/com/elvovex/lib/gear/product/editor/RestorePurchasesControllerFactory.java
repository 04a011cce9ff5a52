package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.base.ui.view.ViewKey;

/**
 * Key whose provider builds RestorePurchasesController instances.
 */
class RestorePurchasesControllerFactory extends ViewKey {

	@Override
	public RestorePurchasesProviderBase createProvider() {
		return new RestorePurchasesControllerProvider(this);
	}

}
