/*
 * Reacts to a settings change by opening a newly built SettingsScreen through Launcher.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.screen.Launcher;
import com.elvovex.lib.gear.settings.Refreshable2;

/*package*/class SettingsOpenListener implements Refreshable2 {

	/*package*/final SettingsScreen settingsScreen;
	
	/*package*/SettingsOpenListener(final SettingsScreen settingsScreen) {
		this.settingsScreen = settingsScreen;
	}

	/**
	 * Each call builds a new screen whose no-argument constructor gives it a new HomeMenu as
	 * parent.
	 */
	@Override
	public void refresh() {
		// refresh
		Launcher.launch( new SettingsScreen() );
	}
	
}
