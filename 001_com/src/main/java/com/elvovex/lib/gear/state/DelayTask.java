/*
 * Runs once the delay that LoadStateFade chose has passed, then hands control to a FadeInTask
 * registered as a LoaderStatus listener.
 */
package com.elvovex.lib.gear.state;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.loader.LoaderStatus;

class DelayTask extends ScheduledWork {

	final LoadStateFade parent;

	DelayTask(final LoadStateFade parent, final long delay) {
		super(delay);
		this.parent = parent;
	}
	
	@Override
	public void run() {
		// continue once the background loader is ready
		LoaderStatus.addListener(new FadeInTask(this));
	}
}
