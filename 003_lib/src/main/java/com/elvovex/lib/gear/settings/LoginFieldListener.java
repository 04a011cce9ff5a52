/*
 * Ignores the context string and passes the held action button to
 * CrossPlatformLoginHelp.addLoginHelp on every action.
 */
package com.elvovex.lib.gear.settings;

class LoginFieldListener implements com.elvovex.lib.app.ui.dropdown.ActionListener {
	
	final LoginPage owner;
	final com.elvovex.lib.app.ui.dropdown.ActionButton fieldHolder; 
	
	LoginFieldListener(LoginPage owner, com.elvovex.lib.app.ui.dropdown.ActionButton fieldHolder) {
		this.owner = owner;
		this.fieldHolder = fieldHolder;
	}
	
	@Override
	public void onAction(String context) {
		// add the login help menu
		CrossPlatformLoginHelp.addLoginHelp(fieldHolder);
	}
	
}
