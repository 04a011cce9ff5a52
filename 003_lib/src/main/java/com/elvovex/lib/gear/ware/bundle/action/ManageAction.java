/*
 * Edit-button action for a permitted installed bundle: opens the feature page for the panel's
 * pack.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.app.clipboard.Action3;

class ManageAction implements Action3 {

	final WarePanel panel;
	
	ManageAction(WarePanel panel) {
		this.panel = panel;
	}

	@Override
	public void perform() {
		FeaturePage.show(panel.manager.getManager().getInbox(), panel.ware);
	}
	
}
