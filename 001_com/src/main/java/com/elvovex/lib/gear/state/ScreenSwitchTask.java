package com.elvovex.lib.gear.state;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class ScreenSwitchTask extends ScheduledWork { 

	final BootDoneTask parent;
	
	ScreenSwitchTask(final BootDoneTask parent) {
		this.parent = parent;
	}

	/**
	 * If the factory is already a StateMenu it is reused as the next state. Otherwise new content
	 * is created.
	 */
	@Override
	public void run() {
		// switch the state now (reuse a prepared menu state, else create the content)
		parent.parent.loader.loadState.setState(parent.parent.loader.loadState.factory instanceof StateMenu ? parent.parent.loader.loadState.factory : parent.parent.loader.loadState.createContent());
	}

}
