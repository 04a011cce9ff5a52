/*
 * Alert callback: choosing option 0 opens the editor window for the current game. Other options
 * and dismissal do nothing.
 */
package com.elvovex.lib.gear.settings;

class LogoutListener implements com.elvovex.lib.dialog.AlertCallback {
	
	final LoginPage owner;
	
	LogoutListener(LoginPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResult(int option) {
		if (option == 0) {
			com.elvovex.lib.gear.proxy.EditorWindow.showForDocument(com.elvovex.lib.gear.app.GameClient.getGame());
		}
	}
	
	@Override
	public void onDismiss() {
		// ignore
	}
	
}
