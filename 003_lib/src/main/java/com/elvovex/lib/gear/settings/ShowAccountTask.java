/*
 * On release, sets the credentials view busy when the auto-login option is checked, and clears
 * busy otherwise.
 */
package com.elvovex.lib.gear.settings;

class ShowAccountTask extends com.elvovex.lib.app.ui.dropdown.ToggleAdapter {
	
	final LoginPage owner;
	
	ShowAccountTask(LoginPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void onRelease() {
		owner.credentials.setBusy(owner.autoLoginOption.isChecked());
	}
	
}
