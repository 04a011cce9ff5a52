/*
 * Toggle handler that, on release, sets compact mode in the settings and keeps the display's
 * scaling in step: checked installs a UniformScaling of 100 divided by the zoom, unchecked clears
 * it with null.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.boot.bitmap.Display;
import com.elvovex.lib.boot.control.tool.layout.display.UniformScaling;
import com.elvovex.lib.gear.app.main.Settings;

class ProgressIndicatorUpdate extends ToggleAdapter {

	final Toggle state;
	final Settings view;
	final Display host;

	ProgressIndicatorUpdate(SettingsPanel owner, Toggle state, Settings view, Display host) {
		this.owner = owner;
		this.state = state;
		this.view = view;
		this.host = host;
	}

	@Override
	public void onRelease() {
		if (state.isChecked()) {
			view.setCompact(true);
			// A zoom of 50 gives a factor of 2.0 and a zoom of 125 gives 0.8.
			host.setScaling(new UniformScaling(100f / view.getZoom()));
		} else {
			view.setCompact(false);
			// The cast picks which setScaling overload receives the null.
			host.setScaling((UniformScaling) null);
		}
	}

	final SettingsPanel owner;
}
