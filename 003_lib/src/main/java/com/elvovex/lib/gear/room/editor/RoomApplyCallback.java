/*
 * Finishes the save started by RoomApplyTask, clearing the progress text first in both cases. On
 * success it hands the room to the editor's change listener and closes the window. On failure it
 * shows the error and re-enables Apply at index 0 for a retry.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class RoomApplyCallback extends ThreadSafeVoidCallback {
	
	final RoomApplyTask task;
	
	RoomApplyCallback(RoomApplyTask task) {
		this.task = task;
	}

	@Override
	public void onSucceed() { 
		// remove progress
		task.progress.refresh();
		// apply changes to listener...
		task.listener.editor.listener.onRoomChanged(task.room);
		// close edit window
		task.listener.editor.window.close();
	}

	@Override
	public void onFail(Exception exception) {
		// remove progress
		task.progress.refresh();
		Alerts.showError(exception);
		// enable apply again
		task.listener.editor.window.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
	}

}
