/*
 * View key for the countdown, whose factory is a ControlFactory built with this descriptor.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class CountdownDescriptor extends ViewKey {
	
	public AbstractControlFactory createCountdown() {
		return new ControlFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createCountdown();
	}

}
