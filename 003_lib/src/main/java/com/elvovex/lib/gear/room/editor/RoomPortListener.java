package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gui.container.Callback;

/**
 * Reports port changes of the room form.
 */
class RoomPortListener implements Callback {

	final RoomEditForm form;

	RoomPortListener(RoomEditForm form) {
		this.form = form;
	}

	@Override
	public void run() {
		form.fireChange();
	}
}
