package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

/**
 * Toggle handler that forwards a release to the owner's listener as a single action; the owner's
 * listener must be set before release.
 */
class EventListPanelRunnable extends ToggleAdapter {

	final RoomEditor owner;

	EventListPanelRunnable(RoomEditor owner) {
		this.owner = owner;
	}
	
	@Override
	public void onRelease() {
		owner.listener.onRefresh();
	}

	
}
