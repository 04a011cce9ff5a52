/*
 * Copies the panel's direct checkbox state into AccountOptions.setEnabled when the toggle is
 * released, so the global flag follows the box.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.gear.account.AccountOptions;

class AccountOptionListener extends ToggleAdapter {
	
	final WatchPanel component;
	
	AccountOptionListener(WatchPanel component) {
		this.component = component;
	}
	
	@Override
	public void onRelease() {
		AccountOptions.setEnabled(component.directBox.isChecked());
	}

}
