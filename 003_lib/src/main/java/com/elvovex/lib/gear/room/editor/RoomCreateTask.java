/*
 * Callback for the new-room-key request made by RoomCreateDialog.startCreating. On success it
 * closes the progress text, builds a default RoomInfo around the key and opens the create dialog.
 * On failure it closes the progress text and shows the error.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.room.RoomKey;
import com.elvovex.lib.gear.file.browse.RoomGames;

class RoomCreateTask extends ThreadSafeCallback {

	final TextBlock progress;
	final RoomCreatedListener listener;
	final RoomGames frame;
	
	RoomCreateTask(TextBlock progress, RoomCreatedListener listener, RoomGames frame) {
		this.progress = progress;
		this.listener = listener;
		this.frame = frame;
	}
	
	/**
	 * Each call builds a fresh salt from 16 random bytes taken from the display facade's random
	 * source; every other value passed to RoomInfo.create is a fixed default.
	 */
	public void onCreated(RoomKey room) {
		// close progress
		progress.refresh();
		// create a new room
		RoomInfo roomInfo = RoomInfo.create(
				room, Permissions.unitRoster, null, null, 
				null, 0, null, null, "room", 
				SecretKey.fromBytes(BootController.displayFacade.getRandom().nextBytes(16)), 
				false, true, Level.ZERO);
		RoomCreateDialog.open(listener, frame, roomInfo);
	}

	@Override
	public void onFail(Exception exception) {
		// remove progress
		progress.refresh();
		Alerts.showError(exception);
	}
	
	@Override
	public void onSucceed(Object result) {
		onCreated((RoomKey)result);
	}
	
}
