package com.elrefen.app.config;

import com.elvovex.lib.boot.schedule.DelayedTask;

/**
 * Pushes the secondary config into the target as a scheduled task.
 */
class SecondaryApplier extends DelayedTask {

	final ConfigReloader outer;

	SecondaryApplier(ConfigReloader outer) {
		this.outer = outer;
	}

	@Override
	public void execute()  {
		outer.target.apply(outer.secondary);
	}
}
