/*
 * Dropdown listener for zoom: maps the selected index to 50 plus 5 per step, and when that differs
 * from the stored zoom, saves it and replays the linked toggle's release handler so scaling
 * follows.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.gear.app.main.Settings;

class SettingsProgressUpdate implements SelectionListener {

	final Dropdown selection;
	final Settings view;
	final Toggle state;
	final SettingsPanel owner;

	SettingsProgressUpdate(SettingsPanel owner, Dropdown selection, Settings view, Toggle state) {
		this.owner = owner;
		this.selection = selection;
		this.view = view;
		this.state = state;
	}

	@Override
	public void onSelect() {
		int zoom = 50 + selection.getSelectedIndex() * 5;
		// Choosing the zoom already stored does nothing, so the toggle handler is not replayed.
		if (zoom != view.getZoom()) {
			view.setZoom(zoom);
			// Any zoom but 100 (index 10) forces the toggle on; at 100 it keeps its state. The
			// replay needs the toggle's listener to be a ToggleAdapter or the cast throws.
			if (zoom != 100) {
				state.setChecked(true);
			}
			((ToggleAdapter) state.getListener()).onRelease();
		}
	}

}
