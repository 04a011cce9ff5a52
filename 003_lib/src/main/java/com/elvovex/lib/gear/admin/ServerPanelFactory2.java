package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ServerPanelFactory2 extends ServerPanelDescriptor {

	ServerPanelFactory2(final ServerPanelType2 type) {
		this.type = type;
	}
	
	public ServerPanel2 createPanel(final ViewCache cache) {
		// Always builds a new LoadingPanel and ignores the cache argument.
		return new LoadingPanel();
	}
	
	@Override
	public ViewHandle create(final ViewCache cache) {
		return createPanel(cache);
	}

	final ServerPanelType2 type;
	
}
