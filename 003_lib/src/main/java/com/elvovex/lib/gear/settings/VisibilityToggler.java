/*
 * Toggle handler that switches the display between full-screen and windowed mode and hides the
 * mode dropdown while full screen is on. Checked enters full screen with the screen-mode page at
 * the dropdown's index; unchecked restores the window and shows the dropdown.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.boot.bitmap.Display;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.Visibility;

class VisibilityToggler extends ToggleAdapter {

	final Toggle state;
	final Display host;
	final Dropdown selection;
	final SettingsPanel owner;

	VisibilityToggler(SettingsPanel owner, Toggle state, Display host, Dropdown selection) {
		this.owner = owner;
		this.state = state;
		this.host = host;
		this.selection = selection;
	}

	@Override
	public void onRelease() {
		try {
			if (state.isChecked()) {
				host.setFullScreenMode(host.getScreenMode().getPage(selection.getSelectedIndex()));
				// Hidden only after the full-screen call returns, so a failed switch leaves the
				// dropdown visible.
				selection.setVisibility(Visibility.INVISIBLE);
			} else {
				host.restoreWindow();
				selection.setVisibility(Visibility.VISIBLE);
			}
		} catch (Exception e) {
			// Any exception from either branch is shown in an error dialog rather than thrown, and
			// the toggle keeps its checked state.
			Alerts.showError(e);
		}
	}

}
