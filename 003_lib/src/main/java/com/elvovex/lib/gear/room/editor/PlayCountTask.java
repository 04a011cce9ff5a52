/*
 * Callback that receives a play count from the room service and writes it into the detail panel's
 * games label, or a dash on failure.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class PlayCountTask extends ThreadSafeCallback {

	final RoomDetailPanel panel;
	
	PlayCountTask(RoomDetailPanel panel) {
		this.panel = panel;
	}
	
	/**
	 * Shows the count over the room's maximum users, so 3 and 8 give "3/8".
	 */
	public void onPlayCount(Long count) {
		// set the played and max count
		panel.gamesLabel.setText(count + "/" + panel.service.getMatchState().getData().getMaxUsers());
	}

	@Override
	public void onFail(Exception exception) {
		Log.error(exception, "Error retrieving play count.");
		panel.gamesLabel.setText("-");
	}

	@Override
	public void onSucceed(Object result) {
		onPlayCount((Long)result);
	}
	
}
