package com.elvovex.lib.boot.schedule;

/** Handles the task. This should be in the render thread. */
class ProgressTask extends DelayedTask {
	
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
	public void execute() {
		owner.onProgress(progress);
	}
	
}
