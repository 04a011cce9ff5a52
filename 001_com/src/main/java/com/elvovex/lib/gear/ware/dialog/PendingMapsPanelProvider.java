/*
 * Builds a new PendingMapsPanel from the given view cache on each newPanel call, and keeps a
 * reference to the factory that created it.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.ui.panel.Panel;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.ware.bundle.action.PendingMapsPanel;

class PendingMapsPanelProvider extends PendingMapsPanelFactoryBase {

	final PendingMapsPanelFactory factory;
	
	PendingMapsPanelProvider(PendingMapsPanelFactory factory) {
		super();
		this.factory = factory;
	}
	
	/**
	 * Typed form of newPanel, which delegates here.
	 */
	public PendingMapsPanelBase createPanel(ViewCache baseFactory) {
		return new PendingMapsPanel(baseFactory);
	}

	@Override
	public Panel newPanel(ViewCache baseFactory) {
		return createPanel(baseFactory);
	}	

}
