package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

/**
 * Dropdown selection listener that asks the room editor's listener to refresh.
 */
class RefreshListener2 implements SelectionListener {

	final RoomEditor owner;
	
	RefreshListener2(RoomEditor owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect() {
		// Has no null check, so the owner's listener must be set.
		owner.listener.onRefresh();
	}

}
