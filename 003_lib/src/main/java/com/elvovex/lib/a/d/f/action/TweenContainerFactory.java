package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.app.gui.view.ViewKey;

/**
 * Key whose factory builds a fresh provider on every getFactory call.
 */
class TweenContainerFactory extends ViewKey {

	@Override
	public ViewFactory getFactory() {
		return newProvider();
	}

	public ContainerFactoryBase newProvider() {
		return new TweenContainerProvider(this); 
	}
	
}
