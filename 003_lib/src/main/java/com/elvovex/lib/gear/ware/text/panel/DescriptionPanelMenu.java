/*
 * Wraps a PanelBase view; with no argument it resolves one from DelegatingView.DEFAULT by
 * PanelBase.FACTORY. getPanel uses super.getContext, so the getContext override does not recurse.
 */
package com.elvovex.lib.gear.ware.text.panel;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Provides the description panel.
 */
public class DescriptionPanelMenu extends DelegatingView {
	
	public DescriptionPanelMenu() {
		this((PanelBase)DelegatingView.DEFAULT.resolve(PanelBase.FACTORY));
	}

	public DescriptionPanelMenu(PanelBase panel) {
		super(panel);
	}
	
	public PanelBase getPanel() {
		return (PanelBase) super.getContext();
	}
	
	@Override
	public ViewHost getContext() {
		return getPanel();
	}
	
}
