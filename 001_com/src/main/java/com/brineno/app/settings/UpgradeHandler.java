/*
 * Copies the toggle's checked state into the settings through setEventsShowEnemyDeaths each time
 * the toggle is released.
 */
package com.brineno.app.settings;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.app.ui.dropdown.Toggle;

/** An event handler forwarding to the settings. */
class UpgradeHandler extends ToggleAdapter {
	
	final SettingsPanel settingsPanel;
	final Toggle button;
	
	UpgradeHandler(final SettingsPanel settingsPanel, final Toggle button) {
		this.settingsPanel = settingsPanel;
		this.button = button;
	}
	
	@Override
	public void onRelease() {
		// The callback is cast to Settings, so a callback of another type throws
		// ClassCastException before the setter runs.
		Settings settings = (Settings) BrineNoApp.getSettings().getCallback();
		settings.setEventsShowEnemyDeaths(button.isChecked());
	}

}
