/*
 * Dropdown listener that maps the selected index to a width in steps of 5 from 50 and stores it;
 * index 0 gives 50, index 4 gives 70.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.app.main.Settings;

class ProgressValueUpdate implements SelectionListener {

	final Settings view;
	final Dropdown selection;
	final SettingsPanel owner;

	ProgressValueUpdate(SettingsPanel owner, Settings view, Dropdown selection) {
		this.owner = owner;
		this.view = view;
		this.selection = selection;
	}

	@Override
	public void onSelect() {
		view.setWidth(50 + selection.getSelectedIndex() * 5);
	}

}
