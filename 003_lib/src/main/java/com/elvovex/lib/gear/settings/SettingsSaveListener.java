/*
 * Alert callback: on option 0 it casts settings to AbstractState and passes the configurator's
 * status text to the session's handleLink. Other results and dismissal are ignored. settings must
 * be an AbstractState, or the cast throws.
 */
package com.elvovex.lib.gear.settings;

class SettingsSaveListener implements com.elvovex.lib.dialog.AlertCallback {
	
	final LoginPanel owner;
	final com.elvovex.lib.boot.control.State settings;
	final com.elvovex.lib.boot.review.ServiceTask configurator;
	
	SettingsSaveListener(LoginPanel owner, com.elvovex.lib.boot.control.State settings, com.elvovex.lib.boot.review.ServiceTask configurator) {
		this.owner = owner;
		this.settings = settings;
		this.configurator = configurator;
	}
	
	@Override
	public void onResult(int result) {
		if (result == 0) {
			((com.elvovex.lib.gear.app.AbstractState)settings).getSession().handleLink(configurator.getStatusText());
		}
	}
	
	@Override
	public void onDismiss() {
		// ignore
	}
	
}
