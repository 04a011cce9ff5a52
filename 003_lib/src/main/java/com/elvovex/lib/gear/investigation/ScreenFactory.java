/*
 * View factory behind ScreenBase.FACTORY: each create call builds a new InvestigationScreen on the
 * given view cache, returned as a ScreenBase or a ViewHandle.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ScreenFactory extends ScreenFactoryBase {

	final ScreenFactoryProvider provider;
	
	ScreenFactory(ScreenFactoryProvider provider) {
		this.provider = provider;
	}
	
	public ScreenBase createScreen(ViewCache cache) {
		return new InvestigationScreen(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createScreen(cache);
	}

}
