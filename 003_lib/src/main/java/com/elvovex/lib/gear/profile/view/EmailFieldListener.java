/*
 * Calls run on ProfileFormPanel's LoadingCallback each time the email field's key action triggers,
 * so the owner registered through setCallback is notified.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

class EmailFieldListener extends KeyActionAdapter {
	final ProfileFormPanel panel;
	
	EmailFieldListener(ProfileFormPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onTrigger() {
		panel.listener.run();
	}
}
