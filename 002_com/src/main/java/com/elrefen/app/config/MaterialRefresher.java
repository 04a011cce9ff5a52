/*
 * Scheduled work that refreshes the material view for each material in the primary configuration,
 * looked up by its id. Each view is also reset when fullReset is set.
 */
package com.elrefen.app.config;

import com.elrefen.app.savegame.world.unit.view.MaterialView;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class MaterialRefresher extends ScheduledWork {

	final ConfigReloader outer;

	MaterialRefresher(ConfigReloader outer) {
		this.outer = outer;
	}

	@Override
	public void run()  {
		for (int i = 0; i < outer.primary.getMaterialCount(); i++) {
			MaterialView material = outer.materialViews.get(outer.primary.getMaterial(i).getId());
			material.refresh();
			if (outer.fullReset) {
				material.reset();
			}
		}
	}
}
