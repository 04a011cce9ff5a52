/*
 * View key whose createFactory returns a BanPanelFactory bound to this key.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewKey;

class TerminalFrameBaseFactory extends ViewKey {
	
	@Override
	public AbstractBanPanelFactory createFactory() {
		return new BanPanelFactory(this);
	}
	
}
