package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Wrapper around an info panel; it has no constructor that picks the delegate.
 */
public class InfoPanelHolder extends DelegatingView {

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
