/*
 * Toggle handler that links a toggle in the options menu to the debug flag in DebugFlags.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.boot.input.DebugFlags;

class OnscreenKeyboardToggle extends ToggleAdapter {

	final OptionsMenu owner;

	final Toggle toggle;

	OnscreenKeyboardToggle(OptionsMenu owner, Toggle toggle) {
		this.owner = owner;
		this.toggle = toggle;
	}

	/**
	 * The flag takes the toggle's checked state when the toggle is released.
	 */
	@Override
	public void onRelease() {
		DebugFlags.setDebug(toggle.isChecked());
	}

}
