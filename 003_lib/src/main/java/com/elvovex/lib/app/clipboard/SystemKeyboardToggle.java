/*
 * Toggle handler that links a toggle in the options menu to the trace flag in DebugFlags.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.boot.input.DebugFlags;

class SystemKeyboardToggle extends ToggleAdapter {

	final OptionsMenu owner;

	final Toggle toggle;

	SystemKeyboardToggle(OptionsMenu owner, Toggle toggle) {
		this.owner = owner;
		this.toggle = toggle;
	}

	/**
	 * The trace flag takes the toggle's checked state when the toggle is released.
	 */
	@Override
	public void onRelease() {
		DebugFlags.setTrace(toggle.isChecked());
	}

}
