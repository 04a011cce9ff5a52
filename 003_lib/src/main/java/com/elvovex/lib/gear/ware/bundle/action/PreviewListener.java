/*
 * Preview-button handler that ignores the action id. It opens the preview page in the session
 * inbox for the pack captured at construction, converted with toLocator.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.app.ui.dropdown.ActionListener;
import com.elvovex.lib.gear.ware.download.InstalledPack;

class PreviewListener implements ActionListener {

	final InstalledPack ware;
	final WarePanel panel;

	PreviewListener(WarePanel panel, InstalledPack ware) {
		this.panel = panel;
		this.ware = ware;
	}
	
	@Override
	public void onAction(String actionId) {
		PreviewPage.show(panel.manager.getManager().getInbox(), ware.toLocator());
	}
	
}
