/*
 * Press handler for the unlock button; like LoadAction, it runs prepareDownload for the panel's
 * pack.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class PreviewAction extends HandleAdapter {

	final WarePanel panel;
	
	PreviewAction(WarePanel panel) {
		this.panel = panel;
	}

	@Override
	public void start() {
		panel.prepareDownload(panel.ware);
	}
	
}
