package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key whose factory builds a fresh provider on every createFactory call.
 */
class TweenContainerFactory extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return newProvider();
	}

	public ContainerFactoryBase newProvider() {
		return new TweenContainerProvider(this); 
	}
	
}
