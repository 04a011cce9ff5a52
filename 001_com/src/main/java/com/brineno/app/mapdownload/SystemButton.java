package com.brineno.app.mapdownload;

import com.elvovex.lib.core.layout.ui.SelectEvent;
import com.elvovex.lib.ui.buttons.MenuItem2;

/*package*/class SystemButton extends MenuItem2 {

	/*package*/final SettingsScreen settingsScreen;

	/*package*/SystemButton(final SettingsScreen settingsScreen, final String text, final int color, final int slot) {
		super(text, color, slot);
		this.settingsScreen = settingsScreen;
	}

	@Override
	protected void onSelect(final SelectEvent event) {
		// Each selection builds a new SystemMenu.
		this.settingsScreen.open( new SystemMenu(this.settingsScreen) );
	}

}
