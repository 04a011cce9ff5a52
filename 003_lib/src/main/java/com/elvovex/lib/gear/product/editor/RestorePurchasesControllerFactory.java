/*
 * View key whose createFactory returns the provider that builds the restore controller.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewKey;

class RestorePurchasesControllerFactory extends ViewKey {

	@Override
	public RestorePurchasesProviderBase createFactory() {
		return new RestorePurchasesControllerProvider(this);
	}

}
