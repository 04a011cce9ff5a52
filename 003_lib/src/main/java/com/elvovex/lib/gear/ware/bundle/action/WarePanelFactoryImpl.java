/*
 * Factory that builds a WarePanel for a view cache with a null QuadIcon; create simply delegates
 * to createPanel.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class WarePanelFactoryImpl extends WarePanelFactory {

	final FactoryKey key;
	
	WarePanelFactoryImpl(FactoryKey key) {
		this.key = key;
	}
	
	public WarePanelBase createPanel(ViewCache viewCache) {
		return new WarePanel(viewCache, null);
	}
	
	@Override
	public ViewHandle create(ViewCache viewCache) {
		return createPanel(viewCache);
	}
	
}
