package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.buttons.Menu;

/**
 * Closes the tray icon panel's menu when the close handle is used.
 */
class TrayIconPanelCloseListener extends HandleAdapter {
	final TrayIconPanel owner;
	final Menu panel;
	
	TrayIconPanelCloseListener(TrayIconPanel owner, Menu panel) {
		this.owner = owner;
		this.panel = panel;
	}
	
	@Override
	public void start() {
		panel.close();
	}
}
