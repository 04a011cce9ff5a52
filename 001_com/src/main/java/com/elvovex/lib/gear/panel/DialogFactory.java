package com.elvovex.lib.gear.panel;

import com.elvovex.lib.base.ui.component.ComponentProvider;
import com.elvovex.lib.base.ui.component.ComponentType;

/**
 * Type key for dialogs; each provider it creates builds GameMenuPopup instances.
 */
final class DialogFactory extends ComponentType {

	public DialogProviderBase create() {
		return new DialogBuilder(this);
	}

	@Override
	public ComponentProvider createProvider() {
		return create();
	}

}
