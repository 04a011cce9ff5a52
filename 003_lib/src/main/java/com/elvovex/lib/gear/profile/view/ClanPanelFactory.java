/*
 * Key for clan panels; each createFactory call returns a new ClanPanelProvider bound to this key.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ClanPanelFactory extends ViewKey {

	public ClanPanelProviderBase create() {
		return new ClanPanelProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}
}
