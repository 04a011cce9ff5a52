/*
 * Queued through invokeLater by ThreadSafeCompletion.done() when called off the render thread;
 * running it calls the owner's onDone.
 */
package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.boot.render.task.ScheduledWork;

/** Run this in render-thread. */
class DoneTask extends ScheduledWork {
	
	final ThreadSafeCompletion owner;

	DoneTask(ThreadSafeCompletion owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.onDone();
	}
	
}
