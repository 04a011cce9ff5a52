/*
 * Scheduled work that refreshes the view of every sprite set in the reloader's primary
 * configuration, looked up by id. Each view is also reset when fullReset is set.
 */
package com.elrefen.app.config;

import com.elrefen.app.model.SpriteSet;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class EffectRefresher extends ScheduledWork {

	final ConfigReloader outer;

	EffectRefresher(ConfigReloader outer) {
		this.outer = outer;
	}

	@Override
	public void run()  {
		for (int i = 0; i < outer.primary.getSpriteSetCount(); i++) {
			SpriteSet sprites = outer.spriteViews.get(outer.primary.getSpriteSet(i).getId());
			sprites.refresh();
			if (outer.fullReset) {
				sprites.reset();
			}
		}
	}
}
