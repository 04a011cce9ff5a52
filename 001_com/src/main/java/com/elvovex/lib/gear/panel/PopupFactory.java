package com.elvovex.lib.gear.panel;

import com.elvovex.lib.base.ui.component.ComponentProvider;
import com.elvovex.lib.base.ui.component.ComponentType;

/**
 * Type key for popups; each provider it creates builds PopupPanel instances.
 */
final class PopupFactory extends ComponentType {

	public PopupProviderBase create() {
		return new PopupBuilder(this);
	}

	@Override
	public ComponentProvider createProvider() {
		return create();
	}

}
