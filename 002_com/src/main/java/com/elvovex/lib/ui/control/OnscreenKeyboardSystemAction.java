/*
 * Checkbox listener for the keyboard options window. Each click stores the box's checked state as
 * the system keyboard setting in KeyboardSettings.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.host.input.keys.KeyboardSettings;

class OnscreenKeyboardSystemAction extends CheckBoxListenerAdapter {

	final CheckBox2 options;
	final KeyboardOptionsListener parent;
	
	OnscreenKeyboardSystemAction(KeyboardOptionsListener parent, CheckBox2 options) {
		this.parent = parent;
		this.options = options;
	}
	
	@Override
	public void onClick() {
		KeyboardSettings.setSystemKeyboard(options.isChecked());
	}

}
