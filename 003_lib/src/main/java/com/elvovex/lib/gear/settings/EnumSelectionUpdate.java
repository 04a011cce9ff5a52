/*
 * Dropdown listener that treats the selected index as a position in ShowMode.getValues() and
 * passes that ShowMode to the settings' setDefaults, so dropdown order must match that array's
 * order.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gear.daemon.ShowMode;

class EnumSelectionUpdate implements SelectionListener {

	final Settings view;
	final Dropdown selection;
	final SettingsPanel owner;

	EnumSelectionUpdate(SettingsPanel owner, Settings view, Dropdown selection) {
		this.owner = owner;
		this.view = view;
		this.selection = selection;
	}

	@Override
	public void onSelect() {
		view.setDefaults(ShowMode.getValues()[selection.getSelectedIndex()]);
	}

}
