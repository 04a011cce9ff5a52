package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ThreadSafeTask;

/**
 * Quits the application once the unsaved-changes check has passed.
 */
class ExitTask extends ThreadSafeTask {

	final ExitAction action;

	ExitTask(ExitAction action) {
		this.action = action;
	}

	@Override
	public void onComplete() {
		BootController.systemInfo.quit();
	}

}
