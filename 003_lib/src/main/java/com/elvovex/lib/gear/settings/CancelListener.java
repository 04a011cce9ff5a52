/*
 * Button handler that closes the page through its state listener's close method.
 */
package com.elvovex.lib.gear.settings;

class CancelListener implements com.elvovex.lib.ui.buttons.ButtonListener {
	
	final LoginPage owner;
	
	CancelListener(LoginPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAction() {
		owner.listener.close();
	}
	
}
