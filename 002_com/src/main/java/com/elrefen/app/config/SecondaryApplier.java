/*
 * Scheduled work that applies the reloader's secondary configuration to its target.
 */
package com.elrefen.app.config;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class SecondaryApplier extends ScheduledWork {

	final ConfigReloader outer;

	SecondaryApplier(ConfigReloader outer) {
		this.outer = outer;
	}

	@Override
	public void run()  {
		outer.target.apply(outer.secondary);
	}
}
