package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key of ReportScreenBase; makes its default provider.
 */
class ReportScreenType extends ViewKey {

	/**
	 * Each call makes a new provider.
	 */
	public ReportScreenProviderBase createProvider() {
		return new ReportScreenCreator(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
}
