package com.elrefen.app.config;

import com.elrefen.app.savegame.world.board.terrain.MelodyTrack;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class JobRefresher extends ScheduledWork {

	final ConfigReloader outer;

	JobRefresher(ConfigReloader outer) {
		this.outer = outer;
	}

	@Override
	public void run()  {
		for (int i = 0; i < outer.primary.getTrackCount(); i++) {
			// A track id with no registered view gives null here and fails on refresh.
			MelodyTrack track = outer.trackViews.get(outer.primary.getTrack(i).getId());
			track.refresh();
			// A full reset runs after the refresh.
			if (outer.fullReset) {
				track.reset();
			}
		}
	}
}
