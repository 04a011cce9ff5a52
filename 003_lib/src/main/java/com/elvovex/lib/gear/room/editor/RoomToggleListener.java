package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

/**
 * Reports toggle releases of the room form.
 */
class RoomToggleListener extends ToggleAdapter {

	final RoomEditForm form;

	RoomToggleListener(RoomEditForm form) {
		this.form = form;
	}

	@Override
	public void onRelease() {
		form.fireChange();
	}
}
