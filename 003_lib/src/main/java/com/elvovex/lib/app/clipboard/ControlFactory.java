/*
 * Builds countdown controls: create delegates to createControl, which makes a new CountdownTimer
 * from the view cache with a null second argument.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * A factory for countdown controls.
 * 
 */
class ControlFactory extends AbstractControlFactory {

	final CountdownDescriptor descriptor;
	
	ControlFactory(CountdownDescriptor descriptor) {
		this.descriptor = descriptor;
	}
	
	public CountdownBase createControl(ViewCache resolver) {
		return new CountdownTimer(resolver, null);
	}
	
	@Override
	public ViewHandle create(ViewCache resolver) {
		// Going through createControl keeps the narrower return type available to direct callers.
		return createControl(resolver);
	}	
}
