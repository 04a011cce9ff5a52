package com.brineno.app.mapdownload;

import com.brineno.app.screen.Launcher;
import com.elvovex.lib.gear.gui.form.editor.DoneListener;

/*package*/class SettingsOpenListener implements DoneListener {

	/*package*/final SettingsScreen settingsScreen;
	
	/*package*/SettingsOpenListener(final SettingsScreen settingsScreen) {
		this.settingsScreen = settingsScreen;
	}

	@Override
	public void onDone() {
		// refresh
		Launcher.launch( new SettingsScreen() );
	}
	
}
