package com.elvovex.lib.boot.schedule;

/** Run this in render-thread. */
class DoneTask extends DelayedTask {
	
	/**
	 * Triggers onDone on the render thread.
	 */
	final ThreadSafeCompletion owner;

	DoneTask(ThreadSafeCompletion owner) {
		this.owner = owner;
	}
	
	@Override
	public void execute() {
		owner.onDone();
	}
	
}
