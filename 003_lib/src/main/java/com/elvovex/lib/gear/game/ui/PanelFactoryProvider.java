package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.core.gui.view.ViewFactory;
import com.elvovex.lib.core.gui.view.ViewFactoryProvider;

class PanelFactoryProvider extends ViewFactoryProvider {
	
	public PanelFactoryBase createFactory() {
		return new DefaultPanelFactory(this);
	}

	@Override
	public ViewFactory getFactory() {
		// Each call builds a fresh factory; none is cached.
		return createFactory();
	}
	
}
