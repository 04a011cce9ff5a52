package com.elrefen.app.config;

import com.elrefen.app.economy.DualChannel;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class GroupRefresher extends ScheduledWork {

	final ConfigReloader outer;

	GroupRefresher(ConfigReloader outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		// The main group is handled apart from the indexed groups, so it is refreshed even if the
		// count is zero.
		DualChannel group = outer.groupViews.get(outer.primary.getMainGroup().getId());
		group.refresh();
		if (outer.fullReset) {
			group.clear();
		}

		// Each listed group needs a registered channel, or refresh fails on null.
		for (int i = 0; i < outer.primary.getGroupCount(); i++) {
			DualChannel item = outer.groupViews.get(outer.primary.getGroup(i).getId());
			item.refresh();
			if (outer.fullReset) {
				item.clear();
			}
		}
	}
}
