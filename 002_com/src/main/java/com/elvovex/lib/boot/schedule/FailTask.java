/*
 * Queued through invokeLater by ThreadSafeCompletion.fail() when called off the render thread; it
 * keeps the exception so running it can call the owner's onFail.
 */
package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.codec.LocalizedException;

/** Run this in render-thread. */
class FailTask extends ScheduledWork {
	
	final ThreadSafeCompletion owner;
	final LocalizedException error;

	FailTask(ThreadSafeCompletion owner, LocalizedException error) {
		this.owner = owner;
		this.error = error;
	}
	
	@Override
	public void run() {
		owner.onFail(error);
	}
	
}
