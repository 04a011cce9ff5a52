/*
 * View key whose createFactory returns the provider that builds the purchase view.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewKey;

class PurchaseControllerFactory extends ViewKey {

	@Override
	public PurchaseControllerProviderBase createFactory() {
		return new PurchaseControllerProvider(this);
	}

}
