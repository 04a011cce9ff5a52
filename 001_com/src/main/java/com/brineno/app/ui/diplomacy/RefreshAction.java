package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.layout.widget.control.button.Action;

/**
 * Forwards the refresh button press to the dialog's tab listener.
 */
class RefreshAction extends Action {

	final TabbedDialog dialog;
	
	RefreshAction(TabbedDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void execute() {
		// The listener is not checked for null here, so one must be set before the button can be
		// pressed.
		dialog.listener.onRefresh();
	}
}
