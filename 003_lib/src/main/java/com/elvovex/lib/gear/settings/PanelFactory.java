/*
 * Factory whose panels are RateMeterScreen instances built on the given view cache; create
 * delegates to createPanel, the override point.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class PanelFactory extends AbstractPanelFactory {

	PanelFactory(MonitorScreenType owner) {
		this.owner = owner;
	}
	
	public AbstractMonitorScreen createPanel(ViewCache context) {
		return new RateMeterScreen(context);
	}

	@Override
	public ViewHandle create(ViewCache context) {
		return createPanel(context);
	}
	
	final MonitorScreenType owner;

}
