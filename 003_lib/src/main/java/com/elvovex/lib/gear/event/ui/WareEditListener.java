package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.clipboard.Action3;

/**
 * Edit button action: reports a change to the detail view's listener.
 */
class WareEditListener implements Action3 {

	final WareDetailView owner;
	
	WareEditListener(WareDetailView owner) {
		this.owner = owner;
	}

	@Override
	public void perform() {
		// Has no null check, so a listener must be set first.
		owner.listener.onChanged();
	}
}
