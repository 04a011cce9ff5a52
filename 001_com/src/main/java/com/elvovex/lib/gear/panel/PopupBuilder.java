package com.elvovex.lib.gear.panel;

import com.elvovex.lib.base.ui.component.Component;
import com.elvovex.lib.base.ui.component.Skin;

/**
 * Provider that builds a PopupPanel with the given skin and no settings.
 */
class PopupBuilder extends PopupProviderBase {

	final PopupFactory factory;
	
	PopupBuilder(PopupFactory factory) {
		super();
		
		this.factory = factory;
	}

	public PopupBase createPopup(Skin base) {
		return new PopupPanel(base);
	}
		
	@Override
	public Component create(Skin base) {
		return createPopup(base);
	}
	
}
