package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewCache;

/**
 * Factory for creating an information panel.
 * @see InfoPanel  
 */
class InfoPanelTypeFactory extends InfoPanelTypeBase {
	
	final InfoPanelType owner;
	
	InfoPanelTypeFactory(InfoPanelType owner) {
		this.owner = owner;
	}
	
	@Override
	public InfoPanelBase create(ViewCache cache) {
		// Creates the panel with no icon.
		return new InfoPanel(cache, null);
	}

}
