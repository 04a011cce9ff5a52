package com.elvovex.lib.gear.community;

import com.elvovex.lib.base.layout.widget.control.basic.ClickAction;

class ContactClickHandler extends ClickAction {

	final SupportPanel panel;
	
	ContactClickHandler(SupportPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onClick() {
		// Runs the contact action through the session rather than directly.
		panel.product.show(new ContactModeratorsAction(this));
	}
	
}
