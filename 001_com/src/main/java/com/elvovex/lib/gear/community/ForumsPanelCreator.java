/*
 * Creator handed out by ForumsPanelDescriptor. create delegates to createPanel, which returns a
 * new ForumsPanel, so a handle built here can be cast to ForumsPanelBase.
 */
package com.elvovex.lib.gear.community;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * ViewFactory for the default forums panel.
 */
class ForumsPanelCreator extends ForumsPanelCreatorBase {

	final ForumsPanelDescriptor factory;

	ForumsPanelCreator(ForumsPanelDescriptor factory) {
		this.factory = factory;
	}
	
	public ForumsPanelBase createPanel(ViewCache environment) {
		return new ForumsPanel();
	}

	@Override
	public ViewHandle create(ViewCache environment) {
		return createPanel(environment);
	}

}
