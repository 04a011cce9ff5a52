package com.elvovex.lib.gear.state;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.core.data.BackgroundLoader;

class DelayTask extends ScheduledWork {

	final LoadStateFade parent;

	DelayTask(final LoadStateFade parent, final long delay) {
		super(delay);
		this.parent = parent;
	}
	
	@Override
	public void run() {
		// continue once the background loader is ready
		BackgroundLoader.addListener(new FadeInTask(this));
	}
}
