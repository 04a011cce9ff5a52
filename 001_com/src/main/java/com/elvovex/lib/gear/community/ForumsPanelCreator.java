package com.elvovex.lib.gear.community;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.base.layout.view.Environment;

/**
 * Creator for the default forums panel.
 */
class ForumsPanelCreator extends ForumsPanelCreatorBase {

	final ForumsPanelDescriptor factory;

	ForumsPanelCreator(ForumsPanelDescriptor factory) {
		this.factory = factory;
	}
	
	public ForumsPanelBase createPanel(Environment environment) {
		// The passed environment is not used; the panel takes the default environment.
		return new ForumsPanel();
	}

	@Override
	public Component build(Environment environment) {
		return createPanel(environment);
	}

}
