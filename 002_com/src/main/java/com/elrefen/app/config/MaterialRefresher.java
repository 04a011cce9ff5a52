package com.elrefen.app.config;

import com.elrefen.app.savegame.world.unit.view.MaterialView;
import com.elvovex.lib.boot.schedule.DelayedTask;

class MaterialRefresher extends DelayedTask {

	final ConfigReloader outer;

	MaterialRefresher(ConfigReloader outer) {
		this.outer = outer;
	}

	@Override
	public void execute()  {
		for (int i = 0; i < outer.primary.getMaterialCount(); i++) {
			// Every material id must have a registered view, or refresh fails on null.
			MaterialView material = outer.materialViews.get(outer.primary.getMaterial(i).getId());
			material.refresh();
			// Reset runs after refresh, and only on a full reset.
			if (outer.fullReset) {
				material.reset();
			}
		}
	}
}
