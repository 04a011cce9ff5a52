/*
 * A menu entry on the settings screen that, when selected, switches that screen to a SystemMenu
 * built from it.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.gear.mainmenu.MenuItem2;
import com.elvovex.lib.gui.container.Component;

/*package*/class SystemButton extends MenuItem2 {

	/*package*/final SettingsScreen settingsScreen;

	/*package*/SystemButton(final SettingsScreen settingsScreen, final String text, final int color, final int slot) {
		super(text, color, slot);
		// Kept so that onSelect can switch this screen to the system menu.
		this.settingsScreen = settingsScreen;
	}

	@Override
	protected void onSelect(final Component event) {
		this.settingsScreen.switchTo( new SystemMenu(this.settingsScreen) );
	}

}
