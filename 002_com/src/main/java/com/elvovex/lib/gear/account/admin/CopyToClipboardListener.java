/*
 * Handles the username popup menu: choosing item 0 passes the username field's current text to the
 * clipboard from BootController.systemInfo, and other indexes do nothing.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.base.ui.widget.core.menu.MenuListener;
import com.elvovex.lib.boot.control.BootController;

class CopyToClipboardListener extends MenuListener {
	
	final ProfilePage owner;
	
	CopyToClipboardListener(ProfilePage component) {
		this.owner = component;
	}

	@Override
	public void onSelect(int index) {
		// get the text for the clipboard
		String text = owner.usernameField.getText().toString();

		if (index == 0) {
			BootController.systemInfo.getClipboard().setName(text);
		}
	}
}
