package com.elvovex.lib.gear.panel;

import com.elvovex.lib.base.ui.component.Component;
import com.elvovex.lib.base.ui.component.Skin;

/**
 * Provider that always builds a GameMenuPopup, whatever skin is passed in.
 */
class DialogBuilder extends DialogProviderBase {

	final DialogFactory factory;
	
	DialogBuilder(DialogFactory factory) {
		super();
		
		this.factory = factory;
	}

	public Dialog createDialog(Skin base) {
		return new GameMenuPopup(base);
	}
		
	@Override
	public Component create(Skin base) {
		return createDialog(base);
	}
	
}
