/*
 * Enables the diplomacy dialog's modify button when a row's toggle is checked and disables it when
 * a toggle is unchecked.
 */
package com.elrefen.app.dialog;

import com.elvovex.lib.base.gui.component.state.ButtonMode;
import com.elvovex.lib.ui.control.ToggleListener;

class DiplomacyCheckListener implements ToggleListener {
	
	final DiplomacyDialog dialog;
	
	DiplomacyCheckListener(DiplomacyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onToggle(int index, boolean checked) {
		dialog.modifyButton.setMode((checked ? ButtonMode.ENABLED : ButtonMode.DISABLED));
	}
	
}
