/*
 * Factory created by ProgressPanelType, which keeps that key as its owner. create builds a
 * CachedProgressPanel on the given cache with no custom renderer, so the panel uses its context's
 * ticker.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewCache;

/**
 * Factory for creating a progress panel.
 * @see ProgressPanel  
 */
class ProgressPanelTypeFactory extends ProgressPanelTypeBase {
	
	final ProgressPanelType owner;
	
	ProgressPanelTypeFactory(ProgressPanelType owner) {
		this.owner = owner;
	}
	
	@Override
	public ProgressPanelBase create(ViewCache cache) {
		// Each call builds a new panel for the given cache.
		return new CachedProgressPanel(cache);
	}

}
