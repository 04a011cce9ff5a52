/*
 * Turns a button action into a UserLinkListener click, ignoring the action command; the panel
 * reference is only stored.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.ActionListener;

class UserLinkClickListener implements ActionListener {
	
	final UserLinkPanelImpl panel;
	final UserLinkListener listener;
	
	UserLinkClickListener(UserLinkPanelImpl panel, UserLinkListener listener) {
		this.panel = panel;
		this.listener = listener;
	}

	@Override
	public void onAction(String actionCommand) {
		this.listener.onClicked();
	}
	
}
