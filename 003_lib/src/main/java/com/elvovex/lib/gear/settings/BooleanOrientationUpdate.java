package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.HandleBar;
import com.elvovex.lib.app.ui.dropdown.HandleCallback;
import com.elvovex.lib.gear.app.main.Settings;

/**
 * BiDi cursor bar: index 0 (ON) stores TRUE, 1 stores null (the default) and 2 (OFF) stores FALSE,
 * the order in which SettingsPanel adds the handles and reads the setting back.
 */
class BooleanOrientationUpdate implements HandleCallback {

	final SettingsPanel owner;
	final HandleBar selection;
	final Settings view;

	BooleanOrientationUpdate(SettingsPanel owner, HandleBar selection, Settings view) {
		this.owner = owner;
		this.selection = selection;
		this.view = view;
	}

	@Override
	public void onSelect() {
		int index = selection.getSelectedIndex();
		if (index == 0) {
			view.setAutoUpdate(Boolean.TRUE);
		} else if (index == 2) {
			view.setAutoUpdate(Boolean.FALSE);
		} else {
			view.setAutoUpdate(null);
		}
	}

}
