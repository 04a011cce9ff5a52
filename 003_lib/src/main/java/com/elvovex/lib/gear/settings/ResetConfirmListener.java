/*
 * Handles the reset dialog's answer: only button index 0 saves the settings and refreshes the
 * panel's listener; other answers and dismissal do nothing.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.dialog.AlertCallback;

class ResetConfirmListener implements AlertCallback {

	final ResetSettingsAction action;

	ResetConfirmListener(ResetSettingsAction action) {
		this.action = action;
	}

	@Override
	public void onResult(int index) {
		if (index == 0) {
			action.view.save();
			action.owner.listener.refresh();
		}
	}

	@Override
	public void onDismiss() {
	}

}
