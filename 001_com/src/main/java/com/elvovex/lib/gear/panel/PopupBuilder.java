package com.elvovex.lib.gear.panel;

import com.elvovex.lib.base.ui.component.Component;
import com.elvovex.lib.app.ui.dropdown.EditorListener;

/**
 * Provider that builds a PopupPanel with the given skin and no settings.
 */
class PopupBuilder extends PopupProviderBase {

	final PopupFactory factory;
	
	PopupBuilder(PopupFactory factory) {
		super();
		
		this.factory = factory;
	}

	public PopupBase createPopup(EditorListener base) {
		return new PopupPanel(base);
	}
		
	@Override
	public Component create(EditorListener base) {
		return createPopup(base);
	}
	
}
