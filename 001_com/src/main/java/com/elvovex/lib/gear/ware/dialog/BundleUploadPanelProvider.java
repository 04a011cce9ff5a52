package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Creates the BundleUploadPanel registered under BundleUploadPanelBase.FACTORY.
 */
class BundleUploadPanelProvider implements ViewFactory {

	final BundleUploadPanelType type;

	BundleUploadPanelProvider(BundleUploadPanelType type) {
		this.type = type;
	}

	@Override
	public final ViewKey getKey() {
		return BundleUploadPanelBase.FACTORY;
	}

	public BundleUploadPanelBase createPanel(ViewCache parent) {
		return new BundleUploadPanel(parent);
	}

	@Override
	public ViewHandle create(ViewCache parent) {
		return createPanel(parent);
	}

}
