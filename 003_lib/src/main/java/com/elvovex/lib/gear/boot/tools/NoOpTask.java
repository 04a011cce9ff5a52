package com.elvovex.lib.gear.boot.tools;

import com.elvovex.lib.boot.render.task.ThreadSafeTask;

/**
 * Chain task with no work, used as the after-boot step.
 */
class NoOpTask extends ThreadSafeTask {

	@Override
	public void onComplete() {
		// nothing to do after boot
	}
}
