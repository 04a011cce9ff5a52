package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.app.main.Settings;

/**
 * Stores the vertical (read back with getLeft) scroll speed: entry i stands for (25 + i) hundredths per second, as SettingsPanel
 * fills the dropdown from its minimum speed of 25.
 */
class ScrollSpeedYUpdate implements SelectionListener {

	final Settings view;
	final Dropdown selection;
	final SettingsPanel owner;

	ScrollSpeedYUpdate(SettingsPanel owner, Settings view, Dropdown selection) {
		this.owner = owner;
		this.view = view;
		this.selection = selection;
	}

	@Override
	public void onSelect() {
		view.setLeft(25 + selection.getSelectedIndex());
	}

}
