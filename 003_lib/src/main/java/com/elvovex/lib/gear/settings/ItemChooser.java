/*
 * Dropdown listener that picks a Handle for the settings' color scheme, where the first dropdown
 * entry stands for no handle at all.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.boot.audio.Handle;
import com.elvovex.lib.gear.app.main.Settings;

class ItemChooser implements SelectionListener {

	final Dropdown selection;
	final Handle[] items;
	final Settings view;
	final SettingsPanel owner;

	ItemChooser(SettingsPanel owner, Dropdown selection, Handle[] items, Settings view) {
		this.owner = owner;
		this.selection = selection;
		this.items = items;
		this.view = view;
	}

	@Override
	public void onSelect() {
		// Entries are shifted by one against items: index 0, or -1 for no selection, gives null,
		// while index 3 gives items[2].
		Handle item = selection.getSelectedIndex() <= 0 ? null : items[selection.getSelectedIndex() - 1];
		view.setColorScheme(item);
	}

}
