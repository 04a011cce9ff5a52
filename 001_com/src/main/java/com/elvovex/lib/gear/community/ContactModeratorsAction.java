/*
 * Contact-moderators action: it first fires the support panel's action listener, which inside a
 * SupportDialog closes the dialog, and then shows an inquiry dialog that gives the moderators'
 * mail address as a mailto link.
 */
package com.elvovex.lib.gear.community;

import com.elvovex.lib.app.info.DescriptionHolder;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.gear.settings.EmptyListener;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.styles.MessageType;

class ContactModeratorsAction extends EmptyListener {

	final ContactClickHandler owner;
	
	ContactModeratorsAction(ContactClickHandler owner) {
		this.owner = owner;
	}

	/**
	 * In the shown code, actionListener is set only by the SupportDialog constructor, so a
	 * SupportPanel used outside a dialog leaves it null.
	 */
	@Override
	public void start() {
		// close dialog
		owner.panel.actionListener.onAction();
		
		// show contact dialog: the moderators are reached at the contacts' mail address
		String mail = DescriptionHolder.get().getMail();
		// The template uses {0} twice, once as the mailto target and once as the visible link
		// text.
		Alerts.showDialog(MessageType.INQUIRY, Messages.translate("ContactTheModerators[i18n]: Contact the Moderators"), 
				Messages.translateFormat("ContactTheModeratorsEmailETC[i18n]: Please send your message for the moderators to {LINK:mailto:{0}}{0}{/LINK}.", mail));
	}
	
}
