package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Enabling needs confirmation; disabling proceeds at once.
 */
class TrayIconToggleListener extends ToggleAdapter {
	final TrayIconToggleSetting owner;
	final Session settings;
	
	TrayIconToggleListener(TrayIconToggleSetting owner, Session settings) {
		this.owner = owner;
		this.settings = settings;
	}
	
	@Override
	public void onRelease() {
		// we ask for confirmation before enabling the tray icon
		if (owner.toggle.isChecked()) {
			// uncheck until confirmed
			owner.toggle.setChecked(false);
			// request confirmation
			settings.open(new TrayIconToggleConfirmListener(this));
		} else {
			// go ahead and stop
			owner.startOrStop(settings);
		}
	}
}
