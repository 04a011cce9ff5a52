package com.elrefen.app.config;

import com.elvovex.lib.boot.schedule.DelayedTask;

/**
 * Pushes the primary config into the target as a scheduled task.
 */
class PrimaryApplier extends DelayedTask {

	final ConfigReloader outer;

	PrimaryApplier(ConfigReloader outer) {
		this.outer = outer;
	}

	@Override
	public void execute()  {
		outer.target.apply(outer.primary);
	}
}
