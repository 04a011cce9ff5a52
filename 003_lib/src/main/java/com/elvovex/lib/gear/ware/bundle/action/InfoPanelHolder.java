package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Wrapper around an info panel; by default the delegate is resolved from the default cache.
 */
public class InfoPanelHolder extends DelegatingView {

	public InfoPanelHolder() {
		this((InfoPanelBase)DelegatingView.DEFAULT.resolve(InfoPanelBase.factory));
	}

	public InfoPanelHolder(InfoPanelBase panel) {
		super(panel);
	}

	// ---------------------------------------------------------
	
	public InfoPanelBase getPanel() {
		// Assumes the delegate is an InfoPanelBase; any other delegate makes this cast throw.
		return (InfoPanelBase)super.getContext();
	}

	// ---------------------------------------------------------

	@Override
	public ViewHost getContext() {
		return getPanel();
	}

}
