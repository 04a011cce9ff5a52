/*
 * Callback for the first erase prompt. On result 0 it opens a second, warning prompt whose answer
 * goes to EraseAccountSecondConfirm. Any other result, and dismissal, end the flow without erasing
 * anything.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.MessageType;

class EraseAccountFirstConfirm implements AlertCallback {

	final EraseAccountAction owner;
	
	EraseAccountFirstConfirm(EraseAccountAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResult(int result) {
		// Only 0 goes ahead, and Erase Forever is listed first in the next prompt, so a second
		// explicit choice is needed before any erase call.
		if (result == 0) {
			//double confirm
			Alerts.showDialog(
					MessageType.WARNING, 
					Messages.translate("PermanentlyEraseForever[i18n]: Erase Forever"), 
					Messages.translate("PermanentlyEraseForeverETC[i18n]: You will {LINE}never{/LINE} be able to use this account again. Do you really want to continue and erase the account forever?"),
					new EraseAccountSecondConfirm(this),
					new CharSequence[] { Messages.translate("EraseForever[i18n]: Erase Forever"), Messages.translate("Cancel[i18n]: Cancel") });
		}
	}
	
	@Override
	public void onDismiss() {
		//nothing
	}
	
}
