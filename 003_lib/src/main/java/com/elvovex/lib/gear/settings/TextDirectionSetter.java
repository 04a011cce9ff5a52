package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.HandleBar;
import com.elvovex.lib.app.ui.dropdown.HandleCallback;
import com.elvovex.lib.bidi.TextDirection;
import com.elvovex.lib.gear.app.main.Settings;

/**
 * BiDi input bar: index 0 stores L2R, 1 stores null (the default) and 2 stores R2L, the order in
 * which SettingsPanel adds the handles and reads the setting back.
 */
class TextDirectionSetter implements HandleCallback {

	final SettingsPanel owner;
	final HandleBar selection;
	final Settings view;

	TextDirectionSetter(SettingsPanel owner, HandleBar selection, Settings view) {
		this.owner = owner;
		this.selection = selection;
		this.view = view;
	}

	@Override
	public void onSelect() {
		int index = selection.getSelectedIndex();
		if (index == 0) {
			view.setEventHandler(TextDirection.L2R);
		} else if (index == 2) {
			view.setEventHandler(TextDirection.R2L);
		} else {
			view.setEventHandler(null);
		}
	}

}
