/*
 * Creator for the base screen key; each create call builds a new GameScreen in the given
 * environment with two null arguments.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ScreenCreator extends AbstractScreenCreator {
	
	@SuppressWarnings("unused")
	private final BaseScreenType factory;
	
	ScreenCreator(BaseScreenType factory) {
		this.factory = factory;
	}
	
	public BaseScreen createScreen(ViewCache environment) {
		return new GameScreen(environment, null, null);
	}

	@Override
	public ViewHandle create(ViewCache environment) {
		return this.createScreen(environment);
	}
}
