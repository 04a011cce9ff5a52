/*
 * Factory that creates a new ModeratorPanel for each create call and passes the given parent cache
 * through as the panel's context.
 */
package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class ModeratorPanelFactory extends ModeratorPanelFactoryBase {
	
	final ModeratorPanelType factory;
	
	ModeratorPanelFactory(ModeratorPanelType factory) {
		this.factory = factory;
	}

	public ModeratorPanelBase createPanel(ViewCache parent) {
		return new ModeratorPanel(parent);
	}

	@Override
	public ViewHandle create(ViewCache parent) {
		return createPanel(parent);
	}
		
}
