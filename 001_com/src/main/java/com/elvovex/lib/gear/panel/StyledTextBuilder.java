package com.elvovex.lib.gear.panel;

import com.elvovex.lib.base.ui.component.Component;
import com.elvovex.lib.base.ui.component.Skin;

/**
 * Provider that always builds a StyledTextImpl through the one-argument constructor.
 */
class StyledTextBuilder extends StyledTextProviderBase {

	final StyledTextFactory factory;
	
	StyledTextBuilder(StyledTextFactory factory) {
		super();
		
		this.factory = factory;
	}

	public StyledTextBase createView(Skin base) {
		return new StyledTextImpl(base);
	}
		
	@Override
	public Component create(Skin base) {
		return createView(base);
	}
	
}
