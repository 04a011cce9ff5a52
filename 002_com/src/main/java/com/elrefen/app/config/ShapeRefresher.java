/*
 * Scheduled work that refreshes the shape view for each shape in the primary configuration, by id.
 * Each view is also reset when fullReset is set.
 */
package com.elrefen.app.config;

import com.elrefen.app.savegame.world.unit.view.ShapeView;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class ShapeRefresher extends ScheduledWork {

	final ConfigReloader outer;

	ShapeRefresher(ConfigReloader outer) {
		this.outer = outer;
	}

	@Override
	public void run()  {
		for (int i = 0; i < outer.primary.getShapeCount(); i++) {
			ShapeView shape = outer.shapeViews.get(outer.primary.getShape(i).getId());
			shape.refresh();
			if (outer.fullReset) {
				shape.reset();
			}
		}
	}
}
