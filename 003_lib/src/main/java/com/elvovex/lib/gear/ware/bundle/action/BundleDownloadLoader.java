/*
 * Text field whose update pulls the badge from the owning view's pack cache before running the
 * normal update, and shows no text while no cache is assigned.
 */
package com.elvovex.lib.gear.ware.bundle.action;

/**
 * Refreshes its text from the bundle's badge on every update.
 */
class BundleDownloadLoader extends com.elvovex.lib.app.ui.dropdown.ValueField {

	final BundleDownloadView view;
	
	BundleDownloadLoader(BundleDownloadView bundle, com.elvovex.lib.core.spi.view.Aligned context) {
		super(context);
		this.view = bundle;
	}
	
	@Override
	public void update(com.elvovex.lib.boot.graphics.bitmap.render.Clock clock) {
		if (this.view.bundle != null) {			
			// Writes to the view's loader field, which is this same object when BundleDownloadView
			// created it.
			this.view.loader.setText(this.view.bundle.getBadge());
		} else {
			this.view.loader.setText((CharSequence) null);
		}
		super.update(clock);
	}
	
}
