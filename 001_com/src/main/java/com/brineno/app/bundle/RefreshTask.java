package com.brineno.app.bundle;

import com.elvovex.lib.boot.io.base.DelayedAction;

class RefreshTask extends DelayedAction {

	final ModuleConfigLoader owner;
	
	RefreshTask(final ModuleConfigLoader owner) {
		this.owner = owner;
	}

	/**
	 * Acquires the world before refreshing it through the error handler.
	 */
	@Override
	public void run() {
		owner.world.acquire();
		owner.errorHandler.refresh(owner.world);
	}
	
}
