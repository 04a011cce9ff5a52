/*
 * Relays a room change from the editor to the dialog's creation listener; if no listener is set,
 * the change is dropped.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.gear.room.RoomInfo;

class RoomCreateDialogListener implements RoomChangeListener {

	final RoomCreateDialog dialog;
	
	RoomCreateDialogListener(RoomCreateDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onRoomChanged(RoomInfo room) {
		if (dialog.listener != null) {
			// notify listener...
			dialog.listener.onRoomCreated(room);
		}
	}
	
}
