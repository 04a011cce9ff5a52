/*
 * Refresh button action: forwards each press to the dialog listener's onRefresh, which must
 * already be set.
 */
package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class RefreshAction extends HandleAdapter {

	final TabbedDialog dialog;
	
	RefreshAction(TabbedDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void start() {
		dialog.listener.onRefresh();
	}
}
