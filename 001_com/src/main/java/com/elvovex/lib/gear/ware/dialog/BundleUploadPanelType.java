package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * View key of BundleUploadPanelBase (its FACTORY), as TextInputFactory is for TextInputBase.
 */
final class BundleUploadPanelType extends ViewKey {

	public BundleUploadPanelProvider createProvider() {
		return new BundleUploadPanelProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}

}
