package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Stores whether the scroll axes have separate speeds (read back with isResizable) and keeps the Y speed
 * dropdown enabled only while they do; SettingsPanel runs it once after loading to set the dropdown up.
 */
class ScrollAxisSeparateUpdate extends ToggleAdapter {

	final SettingsPanel owner;
	final Toggle state;
	final Settings view;
	final Dropdown selection;

	ScrollAxisSeparateUpdate(SettingsPanel owner, Toggle state, Settings view, Dropdown selection) {
		this.owner = owner;
		this.state = state;
		this.view = view;
		this.selection = selection;
	}

	@Override
	public void onRelease() {
		view.setResizable(state.isChecked());
		selection.propagateState(state.isChecked() ? Enablement.ENABLED : Enablement.DISABLED);
	}

}
