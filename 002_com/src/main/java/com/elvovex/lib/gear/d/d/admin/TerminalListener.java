package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class TerminalListener extends AbstractImageButtonListener {

	final ModeratorPanel owner;
	
	TerminalListener(ModeratorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onRelease() {
		// Needs a user set first; clicking with a null user does nothing.
		if (owner.user == null) {
			return;
		}
		new TerminalDialog((TerminalView) owner.newView(TerminalView.TYPE), owner.user.getClient().getConnector()).open();
	}
	
}
