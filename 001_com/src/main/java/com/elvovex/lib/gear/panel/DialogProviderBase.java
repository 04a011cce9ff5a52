package com.elvovex.lib.gear.panel;

import com.elvovex.lib.base.ui.component.ComponentProvider;
import com.elvovex.lib.base.ui.component.ComponentType;

/**
 * Every subclass reports Dialog.FACTORY as its type, and getType is final.
 */
public abstract class DialogProviderBase implements ComponentProvider {

	@Override
	public final ComponentType getType() {
		return Dialog.FACTORY;
	}	
	
}
