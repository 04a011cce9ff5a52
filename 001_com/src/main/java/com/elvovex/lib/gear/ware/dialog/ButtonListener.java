/*
 * Alert callback for the confirm dialog's inquiry: choosing option 0 calls the dialog listener's
 * confirm. Any other option and dismissal do nothing.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.dialog.AlertCallback;

class ButtonListener implements AlertCallback {
	
	final ConfirmDialog dialog;
	
	ButtonListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onDismiss() {
	}

	@Override
	public void onResult(int option) {
		// option 0 is "Continue"
		if (option == 0) {
			dialog.listener.confirm();
		}
	}
}
