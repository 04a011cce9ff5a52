package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.kit.ui.view.Component;
import com.elvovex.lib.kit.ui.view.ViewContext;

/**
 * Builds ModeratorPanel instances and passes the parent context on, unlike the guide view factory.
 */
class ModeratorPanelFactory extends ModeratorPanelFactoryBase {
	
	final ModeratorPanelType factory;
	
	ModeratorPanelFactory(ModeratorPanelType factory) {
		this.factory = factory;
	}

	public ModeratorPanelBase createPanel(ViewContext parent) {
		return new ModeratorPanel(parent);
	}

	@Override
	public Component create(ViewContext parent) {
		return createPanel(parent);
	}
		
}
