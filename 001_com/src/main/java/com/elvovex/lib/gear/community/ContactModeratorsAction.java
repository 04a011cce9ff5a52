package com.elvovex.lib.gear.community;

import com.elvovex.lib.gear.client.session.login.ContactDialog;
import com.elvovex.lib.gear.settings.EmptyListener;
import com.elvovex.lib.gear.social.mail.contact.ContactTopic;

/**
 * Closes the support dialog, then opens the contact dialog for moderators.
 */
class ContactModeratorsAction extends EmptyListener {

	final ContactClickHandler owner;
	
	ContactModeratorsAction(ContactClickHandler owner) {
		this.owner = owner;
	}

	@Override
	public void start() {
		// close dialog
		owner.panel.actionListener.onAction();
		
		// show contact dialog
		ContactDialog.show(owner.panel.product.getClient().getContext().getRoot(), ContactTopic.MODERATORS);
	}
	
}
