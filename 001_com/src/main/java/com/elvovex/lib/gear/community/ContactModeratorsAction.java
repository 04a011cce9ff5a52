package com.elvovex.lib.gear.community;

import com.elvovex.lib.gear.client.session.login.ContactDialog;
import com.elvovex.lib.app.clipboard.Action3;
import com.elvovex.lib.gear.social.mail.contact.ContactTopic;

/**
 * Closes the support dialog, then opens the contact dialog for moderators.
 */
class ContactModeratorsAction extends Action3 {

	final ContactClickHandler owner;
	
	ContactModeratorsAction(ContactClickHandler owner) {
		this.owner = owner;
	}

	@Override
	public void perform() {
		// close dialog
		owner.panel.actionListener.onAction();
		
		// show contact dialog
		ContactDialog.show(owner.panel.product.getClient().getContext().getRoot(), ContactTopic.MODERATORS);
	}
	
}
