/*
 * Load-button action: passes the panel's current pack to prepareDownload, which applies platform
 * limits first.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.app.clipboard.Action3;

class LoadAction implements Action3 {

	final WarePanel panel;
	
	LoadAction(WarePanel panel) {
		this.panel = panel;
	}

	@Override
	public void perform() {
		panel.prepareDownload(panel.ware);
	}
	
}
