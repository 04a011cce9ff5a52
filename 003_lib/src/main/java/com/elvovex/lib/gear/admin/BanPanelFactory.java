/*
 * Creates ban panels as TerminalFrame instances over the given view cache.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewCache;

class BanPanelFactory extends AbstractBanPanelFactory {

	final TerminalFrameBaseFactory type;
	
	BanPanelFactory(TerminalFrameBaseFactory type) {
		this.type = type;
	}
	
	@Override
	public TerminalFrameBase create(ViewCache cache) {
		return new TerminalFrame(cache);
	}

}
