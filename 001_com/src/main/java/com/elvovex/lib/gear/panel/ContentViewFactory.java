package com.elvovex.lib.gear.panel;

import com.elvovex.lib.base.ui.component.ComponentProvider;
import com.elvovex.lib.base.ui.component.ComponentType;

/**
 * Type key for content views; each provider it creates builds ContentViewImpl instances.
 */
final class ContentViewFactory extends ComponentType {

	public ContentViewProviderBase create() {
		return new ContentViewBuilder(this);
	}

	@Override
	public ComponentProvider createProvider() {
		return create();
	}

}
