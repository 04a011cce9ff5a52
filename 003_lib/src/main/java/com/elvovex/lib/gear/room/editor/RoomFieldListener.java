package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

/**
 * Reports text edits of the room form.
 */
class RoomFieldListener extends KeyActionAdapter {

	final RoomEditForm form;

	RoomFieldListener(RoomEditForm form) {
		this.form = form;
	}

	@Override
	public void onTrigger() {
		form.fireChange();
	}
}
