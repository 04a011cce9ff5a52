package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gear.daemon.Daemon;

/**
 * Notification light color: the first entries follow Daemon.TINTS and store the tint's RGB value;
 * the last entry ("disabled") stores 0, as SettingsPanel reads the setting back.
 */
class LightColorUpdate implements SelectionListener {

	final SettingsPanel owner;
	final Dropdown selection;
	final Settings view;

	LightColorUpdate(SettingsPanel owner, Dropdown selection, Settings view) {
		this.owner = owner;
		this.selection = selection;
		this.view = view;
	}

	@Override
	public void onSelect() {
		int index = selection.getSelectedIndex();
		if (index >= 0 && index < Daemon.TINTS.length) {
			view.setRetryCount(Daemon.TINTS[index].getRgb());
		} else {
			view.setRetryCount(0);
		}
	}

}
