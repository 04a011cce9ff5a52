package com.elrefen.app.config;

import com.elrefen.app.savegame.world.unit.view.PictureView;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class ImageRefresher extends ScheduledWork {

	final ConfigReloader outer;

	ImageRefresher(ConfigReloader outer) {
		this.outer = outer;
	}

	@Override
	public void run()  {
		for (int i = 0; i < outer.primary.getImageCount(); i++) {
			// Every image id must have a registered view, or refresh fails on null.
			PictureView image = outer.imageViews.get(outer.primary.getImage(i).getId());
			image.refresh();
			// Reset runs after refresh, and only on a full reset.
			if (outer.fullReset) {
				image.reset();
			}
		}
	}
}
