package com.elvovex.lib.gear.panel;

import com.elvovex.lib.base.ui.component.Component;
import com.elvovex.lib.app.ui.dropdown.EditorListener;

/**
 * Provider that always builds a StyledTextImpl through the one-argument constructor.
 */
class StyledTextBuilder extends StyledTextProviderBase {

	final StyledTextFactory factory;
	
	StyledTextBuilder(StyledTextFactory factory) {
		super();
		
		this.factory = factory;
	}

	public StyledTextBase createView(EditorListener base) {
		return new StyledTextImpl(base);
	}
		
	@Override
	public Component create(EditorListener base) {
		return createView(base);
	}
	
}
