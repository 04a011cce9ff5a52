package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.boot.render.task.Task;

/**
 * Answer to the unsaved-changes question of TimelineUtils.confirmUnsavedChanges: the first choice
 * ("Continue") completes the waiting task; "Cancel" or dismissing the dialog drops it.
 */
class OpenHandler implements AlertCallback {

	final Task continuation;

	OpenHandler(Task continuation) {
		this.continuation = continuation;
	}

	@Override
	public void onResult(int option) {
		if (option == 0) {
			continuation.complete();
		}
	}

	@Override
	public void onDismiss() {
		// cancelled: the task is not run
	}

}
