/*
 * Reacts to the support panel's Contact handle by having the panel's session open the
 * contact-moderators action.
 */
package com.elvovex.lib.gear.community;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ContactClickHandler extends HandleAdapter {

	final SupportPanel panel;
	
	ContactClickHandler(SupportPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void start() {
		// The panel's product must already be set, or this call throws a NullPointerException.
		panel.product.open(new ContactModeratorsAction(this));
	}
	
}
