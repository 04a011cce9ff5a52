package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.core.ui.DialogListener;

/**
 * Receives the answer from the reset confirm dialog and resets the settings if confirmed.
 */
class ResetConfirmListener implements DialogListener {

	final ResetSettingsAction action;
	
	ResetConfirmListener(ResetSettingsAction action) {
		this.action = action;
	}

	@Override
	public void onOption(int clicked) {
		// Cancel (1) and closing the dialog leave the settings as they were.
		if (clicked == 0) {  // clicked "Reset"?
			action.settings.reset();
			// Calls page.listener directly, so the page needs a listener set; the SettingsPanel
			// constructor sets one.
			action.page.listener.onActivate();
		}
	}

	@Override
	public void onClose() { }
	
}
