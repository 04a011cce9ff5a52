package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.boot.render.task.ScheduledWork;

/** Handles the task. This should be in the render thread. */
class ProgressTask extends ScheduledWork {
	
	/**
	 * Carries one progress value to onProgress on the render thread.
	 */
	final ThreadSafeCompletion owner;
	final float progress;

	ProgressTask(ThreadSafeCompletion owner, float progress) {
		this.owner = owner;
		this.progress = progress;
	}
	
	@Override
	public void run() {
		owner.onProgress(progress);
	}
	
}
