package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.boot.bitmap.Display;
import com.elvovex.lib.gear.app.main.Settings;

class ItemSelectionUpdate implements SelectionListener {

	final Settings view;
	final Display host;
	final Dropdown selection;
	final SettingsPanel owner;

	ItemSelectionUpdate(SettingsPanel owner, Settings view, Display host, Dropdown selection) {
		this.owner = owner;
		this.view = view;
		this.host = host;
		this.selection = selection;
	}

	@Override
	public void onSelect() {
		// The dropdown index selects a mode from the display's current screen mode, and its name is
		// stored in the settings as the full screen mode.
		view.setTitle(this.host.getScreenMode().getPage(selection.getSelectedIndex()).getName());
	}

}
