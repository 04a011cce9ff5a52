/*
 * Answers create requests, through createTutorial, with a TutorialSelection for the given view
 * cache and no icon; the key that made this factory is kept in factory.
 */
package com.elvovex.lib.gear.ware.tutorial;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class TutorialFactoryImpl extends TutorialFactoryBase {

	final TutorialFactory factory;
	
	TutorialFactoryImpl(TutorialFactory factory) {
		super();
		this.factory = factory;
	}
	
	@Override
	public ViewHandle create(ViewCache viewCache) {
		return createTutorial(viewCache);
	}

	public Tutorial createTutorial(ViewCache viewCache) {
		return new TutorialSelection(viewCache, null);
	}

}
