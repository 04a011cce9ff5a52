package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key of ReportPreviewBase; makes its default provider.
 */
class ReportPreviewType extends ViewKey {

	/**
	 * Each call makes a new provider.
	 */
	public ReportViewFactoryBase createProvider() {
		return new ReportPreviewProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
}
