/*
 * A handle action whose start does nothing but call refresh on the dialog it holds.
 */
package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Refreshes the dialog when performed.
 */
class RefreshAction3 extends HandleAdapter {
	
	final SendMessageDialog screen;
	
	RefreshAction3(SendMessageDialog screen) {
		super();
		this.screen = screen;
	}
	
	@Override
	public void start() {
		screen.refresh();
	}
}
