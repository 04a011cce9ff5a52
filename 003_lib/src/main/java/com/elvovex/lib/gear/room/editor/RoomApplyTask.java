/*
 * Second step of applying an edited room. It receives whether the room already exists, copies the
 * room's values out and asks the frame to update or create it, and RoomApplyCallback handles the
 * outcome. If the existence check fails, it clears the progress, shows the error and turns the
 * Apply item back on.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.room.RoomKey;

class RoomApplyTask extends ThreadSafeCallback {
	
	final RoomEditorApplyListener listener;
	final TextBlock progress;
	final RoomInfo room;
	
	RoomApplyTask(RoomEditorApplyListener listener, TextBlock progress, RoomInfo room) {
		this.listener = listener;
		this.progress = progress;
		this.room = room;
	}
	
	/**
	 * The exists flag is unboxed by the if, so a null result would throw a NullPointerException
	 * inside this callback.
	 */
	public void applyRoom(Boolean exists) {
		RoomApplyCallback callback = new RoomApplyCallback(this);
		RoomKey roomKey = room.getRoom();
		UserId user = room.getUser();
		String nickname = room.getName();
		String icon = room.getInfo();
		Picture2 pict = room.getPict();
		int port = room.getPort();
		String description = room.getDescription();
		String[] hosts = room.getHosts();
		String path = room.getPath();
		SecretKey salt = room.getSalt();
		boolean secure = room.isSecure();
		boolean persistent = room.isPersistent();
		Level pictType = room.getPictType();
		// True sends the values to showRoomGame as an update and false sends them to showGame as a
		// creation; both take the same arguments in the same order.
		if (exists) {
			// update
            listener.editor.frame.showRoomGame(callback, roomKey, user, nickname, icon, pict, port, description, hosts, path, salt, secure, persistent, pictType);
		} else {
			// create
            listener.editor.frame.showGame(callback, roomKey, user, nickname, icon, pict, port, description, hosts, path, salt, secure, persistent, pictType);
		}
	}
	
	@Override
	public void onFail(Exception exception) {
		progress.refresh();
		Alerts.showError(exception);
		// enable again
		listener.editor.window.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
	}

	@Override
	public void onSucceed(Object result) {
		applyRoom((Boolean)result);
	}
	
}
