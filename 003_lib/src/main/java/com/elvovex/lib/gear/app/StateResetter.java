/*
 * Final step of the boot chain, run on the render thread; it reaches the LoadingState through
 * ResetScheduler, BootLoader and AssetLoader and transitions away from it.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class StateResetter extends ScheduledWork {

	final ResetScheduler parent;
	
	StateResetter(ResetScheduler parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		// Returns to the previous state only if it is a MenuState; otherwise the owner creates its
		// next state.
		parent.parent.parent.owner.transitionTo(parent.parent.parent.owner.previousState instanceof MenuState ? 
				parent.parent.parent.owner.previousState : parent.parent.parent.owner.createNextState());
	}
	
}
