package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.boot.plaf.impl.support.util.CrashReport;

/**
 * Turns the crash/log reporter on or off with the toggle (not stored in the settings: it has to be
 * re-enabled after every restart, as the row's hint says).
 */
class CrashReportUpdate extends ToggleAdapter {

	final SettingsPanel owner;
	final Toggle state;

	CrashReportUpdate(SettingsPanel owner, Toggle state) {
		this.owner = owner;
		this.state = state;
	}

	@Override
	public void onRelease() {
		CrashReport.setEnabled(state.isChecked());
	}

}
