/*
 * Dropdown listener that turns the selected index into a timestamp value in the settings and then
 * passes that stored value to ClickDelay as its delay.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.ClickDelay;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.app.main.Settings;

class PlaybackPositionUpdate implements SelectionListener {

	final Dropdown selection;
	final Settings view;
	final SettingsPanel owner;

	PlaybackPositionUpdate(SettingsPanel owner, Dropdown selection, Settings view) {
		this.owner = owner;
		this.selection = selection;
		this.view = view;
	}

	@Override
	public void onSelect() {
		// the last entry means no limit
		if (selection.getSelectedIndex() >= selection.getCount() - 1) {
			view.setTimestamp(Long.MAX_VALUE);
		} else {
			// Every entry but the last steps by 100: index 0 stores 0 and index 3 stores 300.
			view.setTimestamp(selection.getSelectedIndex() * 100L);
		}
		// Reads the value back from the settings, so ClickDelay receives exactly what was stored,
		// including Long.MAX_VALUE.
		ClickDelay.setDelay(view.getTimestamp());
	}

}
