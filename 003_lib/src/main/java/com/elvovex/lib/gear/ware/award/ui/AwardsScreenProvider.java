/*
 * Creates awards screens for the AwardsScreenFactory key; createScreen ignores the given cache and
 * builds an AwardsScreen on Environment.DEFAULT, which create returns as the view handle.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class AwardsScreenProvider extends AwardsScreenFactoryBase {

	final AwardsScreenFactory factory;
	AwardsScreenProvider(AwardsScreenFactory factory) {
		this.factory = factory;
	}
	
	public AwardsScreenBase createScreen(ViewCache cache) {
		return new AwardsScreen();
	}
	
	@Override
	public ViewHandle create(ViewCache cache) {
		return createScreen(cache);
	}

}
