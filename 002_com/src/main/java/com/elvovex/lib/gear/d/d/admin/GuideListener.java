package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.ui.control.ButtonListenerAdapter;

/**
 * Opens the guide dialog; it needs no user, so it works before setUser.
 */
class GuideListener extends ButtonListenerAdapter {

	final ModeratorPanel owner;
	
	GuideListener(ModeratorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick() {		
		GuideDialog.show();
	}
	
}
