/*
 * Scheduled work that, when run, drops every state below the top of the owning state's stack.
 */
package com.elvovex.lib.boot.control;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class ClearStackTask extends ScheduledWork {
	
	final State state;
	
	ClearStackTask(State state) {
		this.state = state;
	}
	@Override
	public void run() {
		state.stack.removeBelowTop();
	}
	
}
