/*
 * Handles the outcome of the gift dialog that UserActionsImpl.sendGift starts. On accept it posts
 * a "gift sent" message to the session state and shows a success alert; cancel does nothing.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.gear.product.editor.SpendDialogListener;

class GiftCallback implements SpendDialogListener {

	private final UserActionsImpl actions;
	
	GiftCallback(UserActionsImpl actions) {
		this.actions = actions;
	}
	
	@Override
	public void onAccept() {
		// Reaches the session through the actions' loader and page, so page.session must still be
		// set when the gift is accepted.
		actions.loader.page.session.getState().setMessage(Messages.translate("GiftSent[i18n]: Gift Sent"));
		Alerts.showDialog(MessageType.SUCCESS, Messages.translate("GiftSent[i18n]: Gift Sent"), Messages.translate("GiftSentSuccessETC[i18n]: You have successfully gifted the chosen product to the selected user!"));
	}

	@Override
	public void onCancel() {
		// nothing to do
	}

}
