/*
 * Scheduled work that calls retain on the owner's world and then passes that world as a success
 * result to the owner's errorHandler.
 */
package com.brineno.app.bundle;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class RefreshTask extends ScheduledWork {

	final ModuleConfigLoader owner;
	
	RefreshTask(final ModuleConfigLoader owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.world.retain();
		owner.errorHandler.succeed(owner.world);
	}
	
}
