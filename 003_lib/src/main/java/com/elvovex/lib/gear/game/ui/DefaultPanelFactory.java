/*
 * Builds a PlayerPanel from the given view cache whenever the view system asks this factory for a
 * view through create.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class DefaultPanelFactory extends PanelFactoryBase {
	
	final PanelFactoryProvider provider;
	
	DefaultPanelFactory(final PanelFactoryProvider provider) {
		this.provider = provider;
	}
	
	/**
	 * Creates a panel.
	 */
	public PlayerPanelBase createPanel(ViewCache cache) {
		return new PlayerPanel(cache);
	}
	
	@Override
	public ViewHandle create(ViewCache cache) {
		return createPanel(cache);
	}

}
