/*
 * Starts account erasure from the erase handle by opening the first of two confirmation alerts.
 * The chain continues in EraseAccountFirstConfirm, which keeps a reference back here so later
 * steps can reach the view's session and listener.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.styles.MessageType;

class EraseAccountAction extends HandleAdapter {
	
	final EraseAccountView owner;
	
	EraseAccountAction(EraseAccountView owner)  {
		this.owner = owner;
	}
	
	/**
	 * Erase is listed first among the buttons, and the next step goes ahead only on result 0.
	 */
	@Override
	public void start() {
		//confirm
		Alerts.showDialog(
				MessageType.INQUIRY, 
				Messages.translate("PermanentlyErase[i18n]: Permanently Erase"), 
				Messages.translate("PermanentlyEraseETC[i18n]: Do you really want to permanently erase the account?\n\n" +
						"{LINE}IMPORTANT{/LINE}: You will never be able to use this account again. Any purchases associated with the account will be lost also."),
				new EraseAccountFirstConfirm(this),
				new CharSequence[] { Messages.translate("Erase[i18n]: Erase"), Messages.translate("Cancel[i18n]: Cancel") });
	}

}
