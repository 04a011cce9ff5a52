/*
 * Shows a room's player count on a RoomDetailPanel label. A success writes the count as text, e.g.
 * 5 becomes "5"; a failure logs the error and shows "-" instead.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class UserCountCallback extends ThreadSafeCallback {

	final RoomDetailPanel panel;
	
	UserCountCallback(RoomDetailPanel panel) {
		this.panel = panel;
	}

	public void showUserCount(Long users) {
		 panel.playersLabel.setText(String.valueOf(users));
	}
	
	@Override
	public void onFail(Exception e) {
		Log.error(e, "Error retrieving chat user count.");
		panel.playersLabel.setText("-");
	}
	
	@Override
	public void onSucceed(Object result) {
		Long users = (Long) result;
		showUserCount(users);
	}

}
