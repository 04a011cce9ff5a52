package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewType;

/**
 * View type whose factory is a ControlFactory.
 */
class CountdownDescriptor extends ViewType {
	
	public AbstractControlFactory createCountdown() {
		return new ControlFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createCountdown();
	}

}
