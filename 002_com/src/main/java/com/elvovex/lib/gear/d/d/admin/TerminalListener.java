package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.ui.control.ButtonListenerAdapter;

class TerminalListener extends ButtonListenerAdapter {

	final ModeratorPanel owner;
	
	TerminalListener(ModeratorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick() {
		// Needs a user set first; clicking with a null user throws here.
		new TerminalDialog((TerminalView) owner.newView(TerminalView.TYPE), owner.user.getClient().getConnector()).open();
	}
	
}
