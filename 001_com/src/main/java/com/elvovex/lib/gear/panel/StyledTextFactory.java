package com.elvovex.lib.gear.panel;

import com.elvovex.lib.base.ui.component.ComponentProvider;
import com.elvovex.lib.base.ui.component.ComponentType;

/**
 * Type key for styled text; each provider it creates builds StyledTextImpl instances.
 */
final class StyledTextFactory extends ComponentType {

	public StyledTextProviderBase create() {
		return new StyledTextBuilder(this);
	}

	@Override
	public ComponentProvider createProvider() {
		return create();
	}

}
