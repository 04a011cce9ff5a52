/*
 * Scheduled work that applies the reloader's primary configuration to its target.
 */
package com.elrefen.app.config;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class PrimaryApplier extends ScheduledWork {

	final ConfigReloader outer;

	PrimaryApplier(ConfigReloader outer) {
		this.outer = outer;
	}

	@Override
	public void run()  {
		outer.target.apply(outer.primary);
	}
}
