package com.elvovex.lib.gear.panel;

import com.elvovex.lib.base.ui.component.Component;
import com.elvovex.lib.app.ui.dropdown.EditorListener;

/**
 * Provider that always builds a GameMenuPopup, whatever skin is passed in.
 */
class DialogBuilder extends DialogProviderBase {

	final DialogFactory factory;
	
	DialogBuilder(DialogFactory factory) {
		super();
		
		this.factory = factory;
	}

	public Dialog createDialog(EditorListener base) {
		return new GameMenuPopup(base);
	}
		
	@Override
	public Component create(EditorListener base) {
		return createDialog(base);
	}
	
}
