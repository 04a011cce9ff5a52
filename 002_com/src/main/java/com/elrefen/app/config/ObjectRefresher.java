/*
 * Scheduled work that refreshes the object view for each object in the primary configuration,
 * resetting it on a full reset. Objects with no view in the map are skipped.
 */
package com.elrefen.app.config;

import com.elrefen.app.savegame.world.unit.view.ObjectView;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class ObjectRefresher extends ScheduledWork {

	final ConfigReloader outer;

	ObjectRefresher(ConfigReloader outer) {
		this.outer = outer;
	}

	@Override
	public void run()  {
		for (int i = 0; i < outer.primary.getObjectCount(); i++) {
			ObjectView object = outer.objectViews.get(outer.primary.getObject(i).getId());
			if (object != null) {
				object.refresh();
				if (outer.fullReset) {
					object.reset();
				}
			}
		}
	}
}
