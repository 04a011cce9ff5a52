/*
 * Scheduled work that, once its delay runs out, asks the loading screen's root to load the bundle
 * and report back through a new LoadingCallback.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class ProgressDelayTask extends ScheduledWork {
	
	final ProgressStartListener owner;
	
	ProgressDelayTask(ProgressStartListener owner, long delay) {
		super(delay);
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.owner.getRoot().loadBundle(new LoadingCallback(this));
	}
	
}
