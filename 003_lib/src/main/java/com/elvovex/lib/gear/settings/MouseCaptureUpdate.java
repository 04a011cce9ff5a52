package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.boot.input.PointerMode;
import com.elvovex.lib.gear.app.main.Settings;

/**
 * Stores the chosen pointer mode; the dropdown entries follow the order of PointerMode.all().
 */
class MouseCaptureUpdate implements SelectionListener {

	final Settings view;
	final Dropdown selection;
	final SettingsPanel owner;

	MouseCaptureUpdate(SettingsPanel owner, Settings view, Dropdown selection) {
		this.owner = owner;
		this.view = view;
		this.selection = selection;
	}

	@Override
	public void onSelect() {
		view.setStyle(PointerMode.all()[selection.getSelectedIndex()]);
	}

}
