/*
 * Provider behind the clan panel key; every create call returns a new ClanListPanel made with its
 * no-argument constructor.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ClanPanelProvider extends ClanPanelProviderBase {

	final ClanPanelFactory factory;
	
	ClanPanelProvider(ClanPanelFactory factory) {
		this.factory = factory;
	}
	
	public ClanPanelBase createPanel(ViewCache cache) {
		return new ClanListPanel();
	}
	
	@Override
	public ViewHandle create(ViewCache cache) {
		return createPanel(cache);
	}
}
