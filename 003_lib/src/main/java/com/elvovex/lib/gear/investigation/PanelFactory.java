/*
 * View factory behind PanelBase.FACTORY: each create call builds a new InvestigationTool on the
 * given view cache, returned as a PanelBase or a ViewHandle.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class PanelFactory extends PanelFactoryBase {

	final PanelFactoryProvider provider;
	
	PanelFactory(PanelFactoryProvider provider) {
		this.provider = provider;
	}
	
	public PanelBase createPanel(ViewCache cache) {
		return new InvestigationTool(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createPanel(cache);
	}

}
