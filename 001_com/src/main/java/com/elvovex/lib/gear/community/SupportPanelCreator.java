package com.elvovex.lib.gear.community;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.base.layout.view.Environment;

/**
 * Creator for the default support panel.
 */
class SupportPanelCreator extends SupportPanelCreatorBase {

	final SupportPanelDescriptor factory;

	SupportPanelCreator(SupportPanelDescriptor factory) {
		this.factory = factory;
	}
	
	public SupportPanelBase createPanel(Environment environment) {
		// The passed environment is not used; the panel takes the default environment.
		return new SupportPanel();
	}

	@Override
	public Component build(Environment environment) {
		return createPanel(environment);
	}

}
