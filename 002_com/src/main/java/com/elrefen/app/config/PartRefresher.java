/*
 * Scheduled work that refreshes the part view for each part in the primary configuration, by id.
 * Each view is also reset when fullReset is set.
 */
package com.elrefen.app.config;

import com.elrefen.app.savegame.world.unit.view.PartView;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class PartRefresher extends ScheduledWork {

	final ConfigReloader outer;

	PartRefresher(ConfigReloader outer) {
		this.outer = outer;
	}

	@Override
	public void run()  {
		for (int i = 0; i < outer.primary.getPartCount(); i++) {
			PartView part = outer.partViews.get(outer.primary.getPart(i).getId());
			part.refresh();
			if (outer.fullReset) {
				part.reset();
			}
		}
	}
}
