package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.base.ui.view.ViewKey;

/**
 * Key whose provider builds ProductsPanel controllers.
 */
class PurchaseControllerFactory extends ViewKey {

	@Override
	public PurchaseControllerProviderBase createProvider() {
		return new PurchaseControllerProvider(this);
	}

}
