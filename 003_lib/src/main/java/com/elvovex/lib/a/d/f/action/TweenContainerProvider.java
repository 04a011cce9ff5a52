/*
 * Answers TweenContainer.FACTORY: create delegates to createContainer, which returns a new
 * EffectEditor on each call.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class TweenContainerProvider extends ContainerFactoryBase {

	final TweenContainerFactory factory;
	
	TweenContainerProvider(TweenContainerFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ViewHandle create(ViewCache cache) {
		return createContainer(cache);
	}

	public TweenContainer createContainer(ViewCache cache) {
		return new EffectEditor();
	}

}
