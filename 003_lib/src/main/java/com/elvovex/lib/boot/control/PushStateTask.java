/*
 * Deferred form of a push: when run, adds the pushed state onto the owner state's current stack.
 */
package com.elvovex.lib.boot.control;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class PushStateTask extends ScheduledWork {

	final State pushed;
	final State owner;
	
	PushStateTask(State owner, State pushed) {
		this.owner = owner;
		this.pushed = pushed;
	}
	
	@Override
	public void run() {
		// add a new state
		owner.stack.addState(pushed);
	}
	
}
