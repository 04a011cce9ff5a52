package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.view.ViewType;

class PanelFactory extends ViewType {

	@Override
	public PanelProviderBase newFactory() {
		return new PanelProvider(this);
	}
}
