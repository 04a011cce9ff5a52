/*
 * Builds the view registered under RatingHistoryPanelBase.TYPE: each create call returns a new
 * RatingHistoryPanel, and the creating key is kept in a field.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class RatingHistoryPanelFactory extends RatingHistoryPanelFactoryBase {
	
	final RatingHistoryPanelType factory;

	RatingHistoryPanelFactory(RatingHistoryPanelType factory) {
		this.factory = factory;
	}
	
	public RatingHistoryPanelBase createPanel(ViewCache resolver) {
		return new RatingHistoryPanel();
	}

	@Override
	public ViewHandle create(ViewCache resolver) {
		return createPanel(resolver);
	}
	
}
