/*
 * Runs when a row's edit button is pressed. It opens a three-button inquiry dialog and hands the
 * answer to an AcceptDialogListener bound to this action.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.app.clipboard.Action3;

class AcceptDialogAction implements Action3 {

	final DefaultUserPresenter owner;
	
	AcceptDialogAction(DefaultUserPresenter owner) {
		this.owner = owner;
	}
	
	/**
	 * The button order sets the answer index the listener receives: Accept is 0, Reject is 1 and
	 * Cancel is 2, which the listener ignores.
	 */
	@Override
	public void perform() {

		//show dialog:
		Alerts.showDialog(
				MessageType.INQUIRY,
				Messages.translate("AcceptOrReject[i18n]: Accept or Reject?"), 
				Messages.translate("AcceptOrRejectTheUserETC[i18n]: Do you want to accept or reject the user?"), 
				new AcceptDialogListener(this),
				new CharSequence[] { 
						Messages.translate("Accept[i18n]: Accept"), 
						Messages.translate("Reject[i18n]: Reject"), 
						Messages.translate("Cancel[i18n]: Cancel")});
	}

	
}
