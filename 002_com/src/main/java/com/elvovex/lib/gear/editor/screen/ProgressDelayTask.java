package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.boot.schedule.DelayedTask;

class ProgressDelayTask extends DelayedTask {
	
	final ProgressStartListener owner;
	
	ProgressDelayTask(ProgressStartListener owner, long delay) {
		super(delay);
		this.owner = owner;
	}
	
	@Override
	public void execute() {
		// Starts loading the bundle through the root; progress, the finished state and errors all
		// come back through the callback.
		owner.owner.getRoot().loadBundle(new LoadingCallback(this));
	}
	
}
