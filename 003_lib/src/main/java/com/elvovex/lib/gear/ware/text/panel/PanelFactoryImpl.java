/*
 * Answers create requests with a new DescriptionPanel for the given view cache and a null icon
 * set; the PanelFactory that made this factory is kept in factory.
 */
package com.elvovex.lib.gear.ware.text.panel;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class PanelFactoryImpl extends PanelFactoryBase {
	
	final PanelFactory factory;

	PanelFactoryImpl(PanelFactory factory) {
		super();
		this.factory = factory;
	}

	public PanelBase createPanel(ViewCache viewCache) {
		return new DescriptionPanel(viewCache, null);
	}
	
	@Override
	public ViewHandle create(ViewCache viewCache) {
		return createPanel(viewCache);
	}
	
}
