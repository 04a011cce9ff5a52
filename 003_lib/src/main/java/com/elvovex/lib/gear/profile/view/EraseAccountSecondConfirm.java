/*
 * Callback for the final erase prompt. On result 0 it shows a progress text and asks the session's
 * host to erase the host's own account, with an EraseAccountTask receiving the outcome.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;

class EraseAccountSecondConfirm implements AlertCallback {
	
	final EraseAccountFirstConfirm owner;
	
	EraseAccountSecondConfirm(EraseAccountFirstConfirm owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int result) {
		// Other results, and dismissal, leave the account untouched.
		if (result == 0) {
			//start work progress
			TextBlock progress = Alerts.createText(Messages.translate("erasing[i18n]: erasing") + "...");
			
			//do it...
			owner.owner.owner.user.getManager().getHost().eraseAccount(
					new EraseAccountTask(this, progress), owner.owner.owner.user.getManager().getHost().getAccount());
		}
	}

	@Override
	public void onDismiss() {
		//nothing
	}
	
}
