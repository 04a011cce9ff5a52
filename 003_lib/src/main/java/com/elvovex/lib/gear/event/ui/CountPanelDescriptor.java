/*
 * Provider made by the count panel key; create hands off to createPanel, which builds a
 * UserCountPanel through its one-argument constructor, so it uses the default environment.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class CountPanelDescriptor extends CountPanelProviderBase {

	final CountPanelFactory owner;
	
	CountPanelDescriptor(CountPanelFactory owner) {
		this.owner = owner;
	}
	
	public CountPanelBase createPanel(ViewCache context) {
		return new UserCountPanel(null);
	}

	@Override
	public ViewHandle create(ViewCache context) {
		return createPanel(context);
	}

}
