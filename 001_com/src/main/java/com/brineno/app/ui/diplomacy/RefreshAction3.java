package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.client.gui.layout.widget.event.ClickAction;

/**
 * Refreshes the dialog when performed.
 */
class RefreshAction3 extends ClickAction {
	
	final SendMessageDialog screen;
	
	RefreshAction3(SendMessageDialog screen) {
		super();
		this.screen = screen;
	}
	
	@Override
	public void perform() {
		// This rebuilds every row of the dialog from the current selection.
		screen.refresh();
	}
}
