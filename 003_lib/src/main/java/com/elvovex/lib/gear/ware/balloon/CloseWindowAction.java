/*
 * When it completes, it calls the shared BootController.systemInfo to quit. The constructor only
 * stores the DelayedRefresh it receives.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ThreadSafeTask;

/**
 * Task that quits the application once it completes.
 */
class CloseWindowAction extends ThreadSafeTask {

	final DelayedRefresh owner;

	CloseWindowAction(final DelayedRefresh owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete() {
		BootController.systemInfo.quit();
	}

}
