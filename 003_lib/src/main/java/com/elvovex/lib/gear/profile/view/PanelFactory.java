/*
 * View key whose createFactory returns a new PanelProvider bound to this key.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewKey;

class PanelFactory extends ViewKey {

	@Override
	public PanelProviderBase createFactory() {
		return new PanelProvider(this);
	}
}
