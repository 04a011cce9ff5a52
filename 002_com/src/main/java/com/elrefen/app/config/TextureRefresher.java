/*
 * Scheduled work that refreshes the image target for each texture in the primary configuration,
 * looked up by id. Each target is also reset when fullReset is set.
 */
package com.elrefen.app.config;

import com.elrefen.app.core.game.board.nation.ImageTarget;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class TextureRefresher extends ScheduledWork {

	final ConfigReloader outer;

	TextureRefresher(ConfigReloader outer) {
		this.outer = outer;
	}

	@Override
	public void run()  {
		for (int i = 0; i < outer.primary.getTextureCount(); i++) {
			ImageTarget target = outer.textureViews.get(outer.primary.getTexture(i).getId());
			target.refresh();
			 if (outer.fullReset) {
				 target.reset();
			 }
		}
	}
}
