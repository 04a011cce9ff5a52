package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewFactoryProvider;

class ClanPanelFactory extends ViewFactoryProvider {

	/**
	 * Builds a new provider on each call.
	 */
	public ClanPanelProviderBase create() {
		return new ClanPanelProvider(this);
	}

	@Override
	public ViewFactory getFactory() {
		return create();
	}
}
