/*
 * Creator handed out by SupportPanelDescriptor. create delegates to createPanel, so each call to
 * create returns a new SupportPanel.
 */
package com.elvovex.lib.gear.community;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * ViewFactory for the default support panel.
 */
class SupportPanelCreator extends SupportPanelCreatorBase {

	final SupportPanelDescriptor factory;

	SupportPanelCreator(SupportPanelDescriptor factory) {
		this.factory = factory;
	}
	
	public SupportPanelBase createPanel(ViewCache environment) {
		return new SupportPanel();
	}

	@Override
	public ViewHandle create(ViewCache environment) {
		return createPanel(environment);
	}

}
